// Stand-in for the host class net.minecraft.block.Block (Minecraft 1.6.4 with Forge's additions): not the game.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Block
{
    public static final Block[] field_71973_m = new Block[4096];
    public static final int[] field_71984_q = new int[4096];
    public static final StepSound field_71967_e = new StepSound();

    public static final Block field_71988_x = new Block(5, Material.field_76245_d).func_71864_b("wood");
    public static final Block field_71946_M = new Block(20, Material.field_76245_d).func_71864_b("glass");
    public static final Block field_72101_ab = new Block(35, Material.field_76245_d).func_71864_b("cloth");
    public static final Block field_71981_t = new Block(1, Material.field_76245_d).func_71864_b("stone");
    public static final Block field_72014_bd = new Block(89, Material.field_76245_d).func_71864_b("lightgem");
    public static final Block field_94346_cn = new Block(171, Material.field_76245_d).func_71864_b("woolCarpet");

    public final int field_71990_ca;
    protected Icon field_94336_cN;
    public double field_72026_ch, field_72023_ci, field_72024_cj, field_72021_ck = 1.0D, field_72022_cl = 1.0D, field_72019_cm = 1.0D;
    private String field_71968_b = "";

    static
    {
        field_71984_q[89] = 15;
    }

    public Block(int id, Material material)
    {
        if (field_71973_m[id] != null)
        {
            throw new IllegalArgumentException("Block id " + id + " already belongs to " + field_71973_m[id]);
        }
        // The material is not kept in this stub, unlike the game, which stores it on the block.
        this.field_71990_ca = id;
        field_71973_m[id] = this;
    }

    /** Empties the block registry but for the game's own blocks (a new load of the host). */
    public static void resetRegistry()
    {
        for (int i = 256; i < field_71973_m.length; ++i)
        {
            field_71973_m[i] = null;
        }
    }

    /**
     * The tab and step sound are ignored in this stub, unlike the game, which keeps both on the
     * block.
     */
    public Block func_71849_a(CreativeTabs tab) { return this; }
    public Block func_71884_a(StepSound sound) { return this; }
    public Block func_71864_b(String name) { this.field_71968_b = name; return this; }
    public String func_71917_a() { return "tile." + this.field_71968_b; }

    public void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        this.field_72026_ch = minX; this.field_72023_ci = minY; this.field_72024_cj = minZ;
        this.field_72021_ck = maxX; this.field_72022_cl = maxY; this.field_72019_cm = maxZ;
    }

    public float func_71934_m(World world, int x, int y, int z) { return 0.0F; }
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
    public void func_71902_a(IBlockAccess access, int x, int y, int z) {}
    public int func_71899_b(int meta) { return 0; }
    public int func_71885_a(int meta, java.util.Random rand, int fortune) { return this.field_71990_ca; }

    public void func_71879_a(int id, CreativeTabs tab, List list)
    {
        list.add(new ItemStack(id, 1, 0));
    }

    public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
    {
        return AxisAlignedBB.func_72330_a(x + this.field_72026_ch, y + this.field_72023_ci, z + this.field_72024_cj,
                                          x + this.field_72021_ck, y + this.field_72022_cl, z + this.field_72019_cm);
    }

    public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    {
        AxisAlignedBB box = this.func_71872_e(world, x, y, z);
        if (box != null && mask.func_72326_a(box))
        {
            list.add(box);
        }
    }

    public boolean func_71886_c() { return true; }
    public boolean func_71926_d() { return true; }
    public int func_71857_b() { return 0; }

    public void func_71852_a(World world, int x, int y, int z, int id, int meta)
    {
        if (this.hasTileEntity(meta) && !(this instanceof BlockContainer))
        {
            world.func_72932_q(x, y, z);
        }
    }

    public void func_94332_a(IconRegister register) { this.field_94336_cN = register.func_94245_a(this.field_71968_b); }
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {}
    public void func_71863_a(World world, int x, int y, int z, int neighbourId) {}
    public int func_85104_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) { return meta; }
    public boolean func_71853_i() { return false; }
    public int func_71855_c(IBlockAccess access, int x, int y, int z, int side) { return 0; }
    public int func_71865_a(IBlockAccess access, int x, int y, int z, int side) { return 0; }

    /** Drops this block's own item where it stood, as the game does when a block is broken with drops. */
    public void func_71897_c(World world, int x, int y, int z, int meta, int fortune)
    {
        if (!world.field_72995_K)
        {
            // Always exactly one item at the block's centre in this stub; the game drops as many
            // as the block's drop count gives, each at a random point inside the block.
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D,
                new ItemStack(this.func_71885_a(meta, null, fortune), 1, this.func_71899_b(meta))));
        }
    }

    public boolean hasTileEntity(int meta)
    {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, int meta)
    {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider)this).func_72274_a(world) : null;
    }

    public int getLightValue(IBlockAccess access, int x, int y, int z)
    {
        return field_71984_q[this.field_71990_ca];
    }

    public boolean isBlockSolidOnSide(World world, int x, int y, int z, ForgeDirection side)
    {
        return this.func_71926_d();
    }

    public String toString()
    {
        return this.getClass().getSimpleName() + "[" + this.field_71990_ca + "]";
    }
}
