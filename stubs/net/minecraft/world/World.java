// Stand-in for the host class net.minecraft.world.World (Minecraft 1.6.4): not the game.
// One world of blocks, metadata, tile entities and entities held in maps; no chunks, light or saving.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.storage.MapData;

public class World implements IBlockAccess
{
    public final boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    /** Positions passed to markBlockForUpdate, in order; the host would send each tile's description packet. */
    public final List<int[]> updatedBlocks = new ArrayList<int[]>();
    /** Positions whose light the world was asked to work out again, in order. */
    public final List<int[]> relitBlocks = new ArrayList<int[]>();
    private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
    private final Map<Long, TileEntity> tiles = new HashMap<Long, TileEntity>();
    private final Map<String, Object> itemData = new HashMap<String, Object>();

    public World(boolean isRemote)
    {
        this.field_72995_K = isRemote;
    }

    private static long key(int x, int y, int z)
    {
        // Packs x and z into 26 bits each and y into 12, so a y of 300 or -1 is stored and read
        // back, where the game's block reads give 0 below 0 or from 256 up.
        return (((long)x & 0x3FFFFFFL) << 38) | (((long)y & 0xFFFL) << 26) | ((long)z & 0x3FFFFFFL);
    }

    public int func_72798_a(int x, int y, int z)
    {
        int[] cell = this.blocks.get(key(x, y, z));
        return cell == null ? 0 : cell[0];
    }

    public int func_72805_g(int x, int y, int z)
    {
        int[] cell = this.blocks.get(key(x, y, z));
        return cell == null ? 0 : cell[1];
    }

    public boolean func_72799_c(int x, int y, int z)
    {
        return this.func_72798_a(x, y, z) == 0;
    }

    public TileEntity func_72796_p(int x, int y, int z)
    {
        return this.tiles.get(key(x, y, z));
    }

    public void func_72837_a(int x, int y, int z, TileEntity tile)
    {
        tile.field_70331_k = this;
        tile.field_70329_l = x;
        tile.field_70330_m = y;
        tile.field_70327_n = z;
        this.tiles.put(key(x, y, z), tile);
    }

    public void func_72932_q(int x, int y, int z)
    {
        this.tiles.remove(key(x, y, z));
    }

    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags)
    {
        int oldId = this.func_72798_a(x, y, z);
        int oldMeta = this.func_72805_g(x, y, z);
        if (oldId == id && oldMeta == meta)
        {
            return false;
        }
        if (oldId != 0 && Block.field_71973_m[oldId] != null)
        {
            Block.field_71973_m[oldId].func_71852_a(this, x, y, z, oldId, oldMeta);
        }
        if (id == 0)
        {
            this.blocks.remove(key(x, y, z));
        }
        else
        {
            // Unlike the game, setting a block here never calls the new block's onBlockAdded and
            // works out no light.
            this.blocks.put(key(x, y, z), new int[] {id, meta});
            Block block = Block.field_71973_m[id];
            if (block != null && block.hasTileEntity(meta))
            {
                TileEntity tile = block.createTileEntity(this, meta);
                if (tile != null)
                {
                    this.func_72837_a(x, y, z, tile);
                }
            }
        }
        if ((flags & 2) != 0)
        {
            this.func_72845_h(x, y, z);
        }
        // The neighbours hear of the change on a server world only, and are given the id that stood there.
        if (!this.field_72995_K && (flags & 1) != 0)
        {
            this.func_72898_h(x, y, z, oldId);
        }
        return true;
    }

    public boolean func_94575_c(int x, int y, int z, int id)
    {
        return this.func_72832_d(x, y, z, id, 0, 3);
    }

    public boolean func_94578_a(int x, int y, int z, boolean drop)
    {
        int id = this.func_72798_a(x, y, z);
        if (id == 0)
        {
            return false;
        }
        int meta = this.func_72805_g(x, y, z);
        if (drop && Block.field_71973_m[id] != null)
        {
            Block.field_71973_m[id].func_71897_c(this, x, y, z, meta, 0);
        }
        return this.func_72832_d(x, y, z, 0, 0, 3);
    }

    /**
     * Always adds the entity and returns true, where Forge posts EntityJoinWorldEvent and can
     * refuse it.
     */
    public boolean func_72838_d(Entity entity)
    {
        entity.field_70170_p = this;
        this.field_72996_f.add(entity);
        if (entity instanceof EntityPlayer)
        {
            this.field_73010_i.add(entity);
        }
        return true;
    }

    /** One tick of the entities: each live entity is updated, dead ones leave the world. */
    public void func_72939_s()
    {
        for (Iterator it = new ArrayList(this.field_72996_f).iterator(); it.hasNext();)
        {
            Entity entity = (Entity)it.next();
            if (!entity.field_70128_L)
            {
                entity.func_70071_h_();
            }
            if (entity.field_70128_L)
            {
                this.field_72996_f.remove(entity);
                this.field_73010_i.remove(entity);
            }
        }
    }

    public void func_72845_h(int x, int y, int z)
    {
        this.updatedBlocks.add(new int[] {x, y, z});
    }

    public void func_72898_h(int x, int y, int z, int id)
    {
        int[][] sides = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] d : sides)
        {
            Block block = Block.field_71973_m[this.func_72798_a(x + d[0], y + d[1], z + d[2])];
            if (block != null)
            {
                block.func_71863_a(this, x + d[0], y + d[1], z + d[2], id);
            }
        }
    }

    /**
     * Only records the position, where the game recomputes the light.
     */
    public void func_72969_x(int x, int y, int z)
    {
        this.relitBlocks.add(new int[] {x, y, z});
    }

    /**
     * The class is ignored and nothing is read from disk; only what func_72823_a stored comes
     * back.
     */
    public Object func_72943_a(Class type, String name)
    {
        return this.itemData.get(name);
    }

    public void func_72823_a(String name, MapData data)
    {
        this.itemData.put(name, data);
    }
}
