package jds.bibliocraft.tileentities;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.MapData;

/**
 * Tile entity for a map frame: the one map, the frame's angle and mount (vertAngle 0 floor, 1 wall,
 * 2 ceiling), the four border edges, the map's quarter turns and the pins, saved to disk and
 * mirrored to clients. A pin is a point on the frame's face (the two hit coordinates checkFace
 * picks, 0..1), a name and an RGB colour. The map's centre and scale are kept from the server's
 * MapData, as the host never sends a client a map's centre.
 */
public class TileEntityMapFrame extends TileEntity implements IInventory
{
    /**
     * One slot: mapInventory[0] is null when the frame is empty, and addMap and
     * getWorldCoordsFromPin test exactly that.
     */
    private ItemStack[] mapInventory = new ItemStack[1];
    /**
     * Centre and scale are set only on the server when a map enters the slot. Clients get them
     * through the tag that writeFrame fills.
     */
    private int mapCenterX;
    private int mapCenterZ;
    private int mapScale;
    public int angle;
    public int vertAngle;
    public int mapRotation;
    public boolean topFrame = true;
    public boolean bottomFrame = true;
    public boolean leftFrame = true;
    public boolean rightFrame = true;
    /**
     * The three pin lists run in parallel: index i in each is the same pin. Every add, remove and
     * read must touch all three.
     */
    public ArrayList<float[]> pinCoords = new ArrayList<float[]>();
    public ArrayList<String> pinNames = new ArrayList<String>();
    public ArrayList<Integer> pinColors = new ArrayList<Integer>();

    @Override
    public boolean canUpdate()
    {
        return false;
    }

    private void markUpdate()
    {
        this.field_70331_k.func_72845_h(this.field_70329_l, this.field_70330_m, this.field_70327_n);
    }

    /**
     * Takes one map from the stack, only into an empty frame.
     */
    public boolean addMap(ItemStack map)
    {
        if (this.mapInventory[0] != null)
        {
            return false;
        }
        // Only one map is split off; the caller's stack keeps the rest.
        this.func_70299_a(0, map.func_77979_a(1));
        return true;
    }

    public void removeMap()
    {
        this.func_70299_a(0, null);
    }

    public void rotateMap()
    {
        // Wraps after four turns, e.g. 3 becomes 0.
        this.mapRotation = (this.mapRotation + 1) % 4;
        this.markUpdate();
    }

    public void setAngle(int ang)
    {
        this.angle = ang;
        this.markUpdate();
    }

    public int getAngle()
    {
        return this.angle;
    }

    public void setVertAngle(int ang)
    {
        this.vertAngle = ang;
        this.markUpdate();
    }

    public int getVertAngle()
    {
        return this.vertAngle;
    }

    public void setTopFrame(boolean edge)
    {
        this.topFrame = edge;
    }

    public void setBottomFrame(boolean edge)
    {
        this.bottomFrame = edge;
    }

    public void setLeftFrame(boolean edge)
    {
        this.leftFrame = edge;
    }

    public void setRightFrame(boolean edge)
    {
        this.rightFrame = edge;
    }

    /**
     * -1 unless the face is the map's flat face (the one turned away from the block the frame
     * hangs on); else which hit coordinates lie in it: 0 x,y; 1 z,y; 2 x,z.
     */
    public int checkFace(int ang, int face, int vert)
    {
        // Floor frames (0) show the map on face 1 and ceiling frames (2) on face 0. Either way the
        // hit lies in x,z.
        if (vert != 1)
        {
            return face == (vert == 0 ? 1 : 0) ? 2 : -1;
        }
        // On a wall the flat face depends on the angle, which must be 0 to 3 to index this table.
        // Even angles face along x, so z,y; odd angles give x,y.
        int[] faces = {4, 2, 5, 3};
        return face == faces[ang] ? (ang % 2 == 0 ? 1 : 0) : -1;
    }

    public void addPinCoords(float x, float y, String name, int color)
    {
        this.pinCoords.add(new float[] {x, y});
        this.pinNames.add(name);
        this.pinColors.add(color);
        this.markUpdate();
    }

    public void editPinData(String name, int color, int pinNum)
    {
        // pinNum must be an existing index, as with the other pin accessors.
        this.pinNames.set(pinNum, name);
        this.pinColors.set(pinNum, color);
        this.markUpdate();
    }

    public void removePin(int pinNum)
    {
        // Later pins shift down by one, so any pin number held from before now points one pin
        // further on.
        this.pinCoords.remove(pinNum);
        this.pinNames.remove(pinNum);
        this.pinColors.remove(pinNum);
        this.markUpdate();
    }

    /**
     * The first pin within 0.05 of the clicked point, else -1.
     */
    public int findPinCoords(float x, float y)
    {
        for (int i = 0; i < this.pinCoords.size(); i++)
        {
            float[] pin = this.pinCoords.get(i);
            // The hit area is a square of side 0.1, not a circle. Where pins overlap, the lowest
            // index wins.
            if (Math.abs(pin[0] - x) < 0.05F && Math.abs(pin[1] - y) < 0.05F)
            {
                return i;
            }
        }
        return -1;
    }

    public String getPinName(int pinNum)
    {
        return this.pinNames.get(pinNum);
    }

    /**
     * The pin as the viewer sees it, from the centre of the face: right and down, each -0.5..0.5.
     * The frame's right and top edges are those that BlockMapFrame.checkNeighborMapFrames names.
     */
    public float[] getPinSpot(int pinNum)
    {
        float[] pin = this.pinCoords.get(pinNum);
        // Example: pin (0.75, 0.25) gives (0.25, -0.25).
        float[] spot = {pin[0] - 0.5F, pin[1] - 0.5F};
        if (this.vertAngle == 1)
        {
            // On a wall, angles 1 and 2 mirror the horizontal axis; every wall flips the vertical
            // one.
            spot[0] = this.angle == 1 || this.angle == 2 ? -spot[0] : spot[0];
            spot[1] = -spot[1];
            return spot;
        }
        if (this.vertAngle == 2)
        {
            spot[1] = -spot[1];
        }
        // On the floor, angle 3 sees the face as it lies (x right, z down); every other angle and
        // the ceiling are that view turned by quarter turns.
        return turn(spot, this.vertAngle == 0 ? this.angle + 1 : 3 * this.angle + 3);
    }

    /**
     * Where a point seen at spot lies on a map drawn turned clockwise by the given quarter turns.
     */
    private static float[] turn(float[] spot, int turns)
    {
        // Negative turns run no iterations and leave the spot as it is.
        for (int i = 0; i < turns % 4; i++)
        {
            // One quarter turn maps (a, b) to (b, -a), e.g. (0.25, -0.25) to (-0.25, -0.25). Four
            // turns give the start back.
            spot = new float[] {spot[1], -spot[0]};
        }
        return spot;
    }

    /**
     * The world X and Z that the map shows under the pin (the kept centre and scale: 128 pixels
     * of 2^scale blocks), or null with no map.
     */
    public int[] getWorldCoordsFromPin(int pinNum)
    {
        if (this.mapInventory[0] == null)
        {
            return null;
        }
        // The map's own quarter turns are applied after the frame's view transform.
        float[] spot = turn(this.getPinSpot(pinNum), this.mapRotation);
        // One map spans 128 pixels of 2^scale blocks: scale 0 spans 128 blocks, scale 2 spans 512.
        int size = 128 << this.mapScale;
        // Example: spot (0.25, -0.25) at scale 0 lands 32 blocks east and 32 north of the centre.
        // Math.floor rounds toward negative infinity, so -0.001 * 128 gives -1, not 0.
        return new int[] {this.mapCenterX + (int)Math.floor(spot[0] * size), this.mapCenterZ + (int)Math.floor(spot[1] * size)};
    }

    @Override
    public int func_70302_i_()
    {
        return this.mapInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.mapInventory[slot];
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.mapInventory[slot] = stack;
        // Clients skip the lookup and keep the centre and scale from the last packet. Clearing the
        // slot leaves the old values in place.
        if (stack != null && !this.field_70331_k.field_72995_K)
        {
            MapData data = Item.field_77744_bd.func_77873_a(stack, this.field_70331_k);
            this.mapCenterX = data.field_76201_a;
            this.mapCenterZ = data.field_76199_b;
            this.mapScale = data.field_76197_d;
        }
        this.markUpdate();
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        // The slot holds one map, so any decrease takes it all.
        return this.func_70304_b(slot);
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = this.mapInventory[slot];
        // With an empty slot nothing is set and no update is sent.
        if (stack != null)
        {
            this.func_70299_a(slot, null);
        }
        return stack;
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // The squared distance to the block centre is compared with 64, so the limit is 8 blocks.
        return this.field_70331_k.func_72796_p(this.field_70329_l, this.field_70330_m, this.field_70327_n) == this &&
               player.func_70092_e(this.field_70329_l + 0.5D, this.field_70330_m + 0.5D, this.field_70327_n + 0.5D) < 64.0D;
    }

    @Override
    public void func_70295_k_() {}

    @Override
    public void func_70305_f() {}

    @Override
    public String func_70303_b()
    {
        return "jds.tileentitymapframe";
    }

    @Override
    public boolean func_94042_c()
    {
        return false;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return stack.func_77973_b() == Item.field_77744_bd;
    }

    /**
     * Everything the frame keeps, written into the tag; NBT save and the description packet share it.
     */
    private void writeFrame(NBTTagCompound nbt)
    {
        if (this.mapInventory[0] != null)
        {
            // With no map the key is left out, and readFrame takes a missing key as an empty
            // frame.
            nbt.func_74782_a("map", this.mapInventory[0].func_77955_b(new NBTTagCompound()));
        }
        nbt.func_74768_a("angle", this.angle);
        nbt.func_74768_a("vertAngle", this.vertAngle);
        nbt.func_74768_a("mapRotation", this.mapRotation);
        nbt.func_74768_a("mapCenterX", this.mapCenterX);
        nbt.func_74768_a("mapCenterZ", this.mapCenterZ);
        nbt.func_74768_a("mapScale", this.mapScale);
        nbt.func_74757_a("topFrame", this.topFrame);
        nbt.func_74757_a("bottomFrame", this.bottomFrame);
        nbt.func_74757_a("leftFrame", this.leftFrame);
        nbt.func_74757_a("rightFrame", this.rightFrame);
        NBTTagList pinList = new NBTTagList();
        for (int i = 0; i < this.pinCoords.size(); i++)
        {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74776_a("x", this.pinCoords.get(i)[0]);
            tag.func_74776_a("y", this.pinCoords.get(i)[1]);
            tag.func_74778_a("name", this.pinNames.get(i));
            tag.func_74768_a("color", this.pinColors.get(i));
            pinList.func_74742_a(tag);
        }
        nbt.func_74782_a("pins", pinList);
    }

    private void readFrame(NBTTagCompound nbt)
    {
        // Keys missing from the tag read as 0 or false, so the edges come back false, unlike the
        // field defaults.
        this.mapInventory[0] = nbt.func_74764_b("map") ? ItemStack.func_77949_a(nbt.func_74775_l("map")) : null;
        this.angle = nbt.func_74762_e("angle");
        this.vertAngle = nbt.func_74762_e("vertAngle");
        this.mapRotation = nbt.func_74762_e("mapRotation");
        this.mapCenterX = nbt.func_74762_e("mapCenterX");
        this.mapCenterZ = nbt.func_74762_e("mapCenterZ");
        this.mapScale = nbt.func_74762_e("mapScale");
        this.topFrame = nbt.func_74767_n("topFrame");
        this.bottomFrame = nbt.func_74767_n("bottomFrame");
        this.leftFrame = nbt.func_74767_n("leftFrame");
        this.rightFrame = nbt.func_74767_n("rightFrame");
        NBTTagList pinList = nbt.func_74761_m("pins");
        // Reading replaces the pins, so the old lists are emptied first. A packet would otherwise
        // append duplicates.
        this.pinCoords.clear();
        this.pinNames.clear();
        this.pinColors.clear();
        for (int i = 0; i < pinList.func_74745_c(); i++)
        {
            NBTTagCompound tag = (NBTTagCompound)pinList.func_74743_b(i);
            this.pinCoords.add(new float[] {tag.func_74760_g("x"), tag.func_74760_g("y")});
            this.pinNames.add(tag.func_74779_i("name"));
            this.pinColors.add(tag.func_74762_e("color"));
        }
    }

    @Override
    public void func_70307_a(NBTTagCompound nbt)
    {
        super.func_70307_a(nbt);
        this.readFrame(nbt);
    }

    @Override
    public void func_70310_b(NBTTagCompound nbt)
    {
        super.func_70310_b(nbt);
        this.writeFrame(nbt);
    }

    @Override
    public Packet func_70319_e()
    {
        NBTTagCompound dataTag = new NBTTagCompound();
        this.writeFrame(dataTag);
        return new Packet132TileEntityData(this.field_70329_l, this.field_70330_m, this.field_70327_n, 1, dataTag);
    }

    @Override
    public void onDataPacket(INetworkManager manager, Packet132TileEntityData packet)
    {
        this.readFrame(packet.field_73331_e);
    }
}
