package jds.bibliocraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.MapItemRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * The host as the tests use it: the mod loaded through the stand-in Loader, a server world and a client
 * world, each with a player named Steve.
 */
public class Host {

	public static final File GAME_DIR = new File("target/test-run");
	public static World server;
	public static World client;
	public static EntityPlayerMP serverPlayer;
	public static EntityClientPlayerMP clientPlayer;
	private static Side loadedSide;

	/** The mod on the client side (as in single player); new worlds, players and render records. */
	public static void start() throws Exception {
		start(Side.CLIENT);
	}

	public static void start(Side side) throws Exception {
		// The mod loads again only when the side changes. Worlds, players and render records are
		// renewed on every call.
		if (loadedSide != side) {
			Loader.load(BiblioCraft.class, side, GAME_DIR);
			loadedSide = side;
		}
		server = new MinecraftServer(GAME_DIR).field_71305_c[0];
		client = new World(true);
		// Both players are named Steve, and tests that match on a name (log lines, the lock owner)
		// rely on it.
		serverPlayer = new EntityPlayerMP(server, "Steve");
		server.func_72838_d(serverPlayer);
		clientPlayer = new EntityClientPlayerMP(client, "Steve");
		client.func_72838_d(clientPlayer);
		Minecraft mc = Minecraft.func_71410_x();
		// A client player and no open screen, so a test can check that a packet opened one.
		mc.field_71439_g = clientPlayer;
		mc.field_71462_r = null;
		RenderManager.field_78727_a.field_78734_h = clientPlayer;
		// Cleared on each start so a test sees only what it drew itself.
		RenderItem.drawn.clear();
		FontRenderer.drawn.clear();
		MapItemRenderer.drawn.clear();
	}

	/** Forces a load on the given side next time, for a test that changes the config file. */
	public static void forget() {
		loadedSide = null;
	}

	/** Puts the stack in the player's hand and returns it. */
	public static ItemStack hold(EntityPlayer player, ItemStack stack) {
		// This writes into the selected hotbar slot, replacing what was there. The same stack
		// object comes back, so a test can watch its size change.
		player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
		return stack;
	}

	/** A player facing the given yaw places one block of the id and metadata against the side of x, y, z. */
	public static boolean place(EntityPlayer player, int blockId, int meta, int x, int y, int z, int side, float yaw) {
		player.field_70177_z = yaw;
		ItemStack stack = hold(player, new ItemStack(blockId, 1, meta));
		// The hit point is always the face centre. The yaw set above decides the facing.
		return stack.func_77943_a(player, player.field_70170_p, x, y, z, side, 0.5F, 0.5F, 0.5F);
	}

	/** A player clicks the block at x, y, z on the given side and point, as the host does on a right click. */
	public static boolean click(EntityPlayer player, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		World world = player.field_70170_p;
		// x, y, z must hold a block, since an empty position has no entry to call.
		return Block.field_71973_m[world.func_72798_a(x, y, z)].func_71903_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	/** The stacks lying in the world as dropped items. */
	public static List<ItemStack> drops(World world) {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// Entities are read in list order, so a test can index the drops and sees any made earlier
		// in the same test.
		for (Object entity : world.field_72996_f) {
			if (entity instanceof EntityItem) {
				stacks.add(((EntityItem) entity).func_92059_d());
			}
		}
		return stacks;
	}
}
