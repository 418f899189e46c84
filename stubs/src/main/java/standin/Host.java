// Stand-in host: loads a mod as Forge 47 does and runs a singleplayer Minecraft 1.20.1 game (server side here, client side in ClientHost).
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Host {
    // What the player sees: "chat: <text>" and "actionbar: <text>" lines; the console drains it.
    public static final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    // The running game (null before start and after quit); the network and levels reach the other side through it.
    public static Host current;
    private static String loadedMod;

    public MinecraftServer server;
    public ServerLevel level;
    public ServerPlayer player;
    public Minecraft mc;
    public ClientLevel clientLevel;
    public LocalPlayer localPlayer;
    public int permission = 2;
    public long ticks;
    private final Path worldDir;
    private final Connection connection = new Connection(true);

    private Host(Path worldDir) { this.worldDir = worldDir; }

    // Loads the mod (first call in this JVM), starts the world in worldDir and logs the player in.
    public static Host start(String modPackage, Path worldDir) {
        if (loadedMod == null) loadMod(modPackage);
        else if (!loadedMod.equals(modPackage)) throw new IllegalStateException("Mod " + loadedMod + " is already loaded");
        Host h = new Host(worldDir);
        current = h;
        h.startWorld();
        return h;
    }

    // ---- loading, as Forge does it ----

    private static void loadMod(String pkg) {
        loadedMod = pkg;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            List<Class<?>> classes = new ArrayList<>();
            for (String name : scan(cl, pkg)) classes.add(Class.forName(name, false, cl));
            for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) c.getDeclaredConstructor().newInstance();
            for (Class<?> c : classes) {
                // Every subscriber in the package is registered; Forge registers only those whose
                // modid matches the mod and whose listed sides include the running one.
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub == null) continue;
                Class.forName(c.getName(), true, cl);
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load mod " + pkg, e);
        }
        for (ForgeRegistry<?> r : ForgeRegistries.ALL) {
            modBus.post(new RegisterEvent(r));
            // Items get their client extensions after the item registry fills; Forge's Item
            // constructor calls initializeClient as each item is made.
            if (r == ForgeRegistries.ITEMS)
                for (Item item : ForgeRegistries.ITEMS) item.initializeClient(e -> IClientItemExtensions.BY_ITEM.put(item, e));
        }
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterParticleProvidersEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    // Class names in the package (and its subpackages) from class folders and jars on the class path.
    private static Set<String> scan(ClassLoader cl, String pkg) {
        String path = pkg.replace('.', '/');
        Set<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(cl.getResources(path))) {
                if (url.getProtocol().equals("file")) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
                                .forEach(n -> names.add(pkg + "." + n.substring(0, n.length() - 6).replace(File.separatorChar, '.')));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    ((JarURLConnection) url.openConnection()).getJarFile().stream().map(JarEntry::getName)
                            .filter(n -> n.startsWith(path + "/") && n.endsWith(".class"))
                            .forEach(n -> names.add(n.substring(0, n.length() - 6).replace('/', '.')));
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list package " + pkg, e);
        }
        names.removeIf(n -> n.endsWith("package-info") || n.endsWith("module-info"));
        return names;
    }

    // ---- world start and save ----

    private void startWorld() {
        server = new MinecraftServer(worldDir);
        server.m_129919_().m_184193_().add(connection);
        level = new ServerLevel(server);
        CompoundTag levelTag = read("level.dat");
        if (levelTag != null) {
            level.getGameRules().loadFromTag(levelTag.getCompound("GameRules"));
            level.getLevelData().gameTime = levelTag.getLong("Time");
        }
        player = new ServerPlayer(server, level, "Dev");
        CompoundTag playerTag = read("playerdata/Dev.dat");
        if (playerTag != null) player.load(playerTag);
        else player.moveTo(0.5, 0, 0.5, 0, 0);
        level.addFreshEntity(player);
        ClientHost.join(this);
        syncInventory();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher()));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private CompoundTag read(String file) {
        try { return NbtIo.read(worldDir.resolve(file).toFile()); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    private void write(String file, CompoundTag tag) {
        try { NbtIo.write(tag, worldDir.resolve(file).toFile()); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    // Logs out (client, then server), then writes the world's saved data, rules and the player to the world folder.
    public void quit() {
        ClientHost.leave(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        level.getDataStorage().save();
        // level.dat is a flat tag written uncompressed with GameRules and Time at its root; the
        // game's level.dat is compressed and nests them under Data, so a game world's file does
        // not load here.
        CompoundTag levelTag = new CompoundTag();
        levelTag.put("GameRules", level.getGameRules().createTag());
        levelTag.putLong("Time", level.getGameTime());
        write("level.dat", levelTag);
        // The player's file is named after the name Dev; the game names player files by the
        // player's UUID and compresses them.
        write("playerdata/Dev.dat", player.saveWithoutId(new CompoundTag()));
        level.removeEntity(player);
        connection.disconnect();
        if (current == this) current = null;
    }

    // ---- game ticks ----

    public void tick(int n) {
        for (int i = 0; i < n; i++) tickOnce();
    }

    private void tickOnce() {
        ticks++;
        // The client sends its view rotation (moved by recoil) before the server's tick.
        if (localPlayer != null) {
            player.setXRot(localPlayer.getXRot());
            player.setYRot(localPlayer.getYRot());
        }
        level.getLevelData().gameTime++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        // Only the main items get their inventory tick; the game's inventory tick also covers
        // armour and the offhand.
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.items.size(); i++) {
            ItemStack s = inv.items.get(i);
            if (!s.m_41619_()) s.m_41720_().m_6883_(s, level, player, i, i == inv.selected);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        for (Entity e : List.copyOf(level.getEntities())) if (!e.isRemoved()) e.tick();
        for (BlockEntity be : List.copyOf(level.blockEntities())) tickBlockEntity(be);
        syncInventory();
        ClientHost.tick(this);
        // The client's slot change reaches the server after the client's tick, as its packet does.
        if (localPlayer != null) inv.selected = localPlayer.m_150109_().selected;
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = level.m_8055_(be.getBlockPos());
        if (be.isRemoved() || !(state.getBlock() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> ticker = eb.getTicker(level, state, (BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(level, be.getBlockPos(), state, be);
    }

    // The server inventory is the true one: every client slot gets a copy of the server stack.
    private void syncInventory() {
        if (localPlayer == null) return;
        Inventory from = player.m_150109_(), to = localPlayer.m_150109_();
        // Every slot is replaced each tick, so a change the client makes to its own stack lasts
        // only until the next sync; the game sends only slots the server sees as changed.
        for (int i = 0; i < from.getContainerSize(); i++) to.setItem(i, from.getItem(i).copy());
    }

    // ---- player actions ----

    // A "/command" runs as the player with the permission level `permission`; other text is said in chat.
    public void chat(String line) {
        if (line.startsWith("/"))
            server.getCommands().performPrefixedCommand(new CommandSourceStack(player, level, permission), line.substring(1));
        else seen.add("chat: <" + player.m_6302_() + "> " + line);
    }

    public void give(String itemId, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
        if (item == null || count <= 0) throw new IllegalArgumentException("Unknown item " + itemId);
        player.m_150109_().add(new ItemStack(item, count));
        syncInventory();
    }

    public void select(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Hotbar slot must be 0-8: " + slot);
        (localPlayer != null ? localPlayer : player).m_150109_().selected = slot;
    }

    public void tp(double x, double y, double z, float yaw, float pitch) {
        player.moveTo(x, y, z, yaw, pitch);
        if (localPlayer != null) localPlayer.moveTo(x, y, z, yaw, pitch);
    }

    public Entity spawn(String entityTypeId, double x, double y, double z) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(entityTypeId));
        Entity e = type == null ? null : type.create(level);
        if (e == null) throw new IllegalArgumentException("Cannot spawn " + entityTypeId);
        e.moveTo(x, y, z, 0, 0);
        level.addFreshEntity(e);
        return e;
    }

    public void team(String teamName, Entity e) {
        Scoreboard board = level.m_6188_();
        PlayerTeam team = board.getPlayerTeam(teamName);
        if (team == null) team = board.addPlayerTeam(teamName);
        board.addPlayerToTeam((e == null ? player : e).m_6302_(), team);
    }

    public void setblock(int x, int y, int z, String blockId) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockId));
        if (block == null) throw new IllegalArgumentException("Unknown block " + blockId);
        level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    // Right-click on the block at x y z: first on the client, then on the server, as the game does.
    // A block that acts consumes the click; otherwise a held block item places its block there (or above a solid block).
    public void use(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        if (localPlayer != null) useOn(clientLevel, localPlayer, pos);
        useOn(level, player, pos);
        syncInventory();
    }

    private static InteractionResult useOn(Level lvl, Player p, BlockPos pos) {
        BlockState state = lvl.m_8055_(pos);
        // The click always lands on the top face at its centre, whatever the player faces; the
        // game uses the face and point under the crosshair.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false);
        if (!state.isAir()) {
            InteractionResult r = state.use(lvl, p, InteractionHand.MAIN_HAND, hit);
            if (r.consumesAction()) return r;
        }
        // Only block items act when the block does not consume the click; the game calls useOn for
        // any held item. A non-air block the game would replace, such as tall grass, gets the new
        // block above it here.
        if (p.m_21205_().m_41720_() instanceof BlockItem item)
            return item.place(lvl, state.isAir() ? pos : pos.above(), p, InteractionHand.MAIN_HAND);
        return InteractionResult.PASS;
    }

    // Drops the whole held stack in front of the player.
    public void drop() {
        Inventory inv = player.m_150109_();
        ItemStack s = inv.getSelected();
        if (s.m_41619_()) return;
        inv.items.set(inv.selected, ItemStack.f_41583_);
        // No pickup delay or throw is set; the game's Player.drop gives a dropped item a 40-tick
        // pickup delay and a push along the look direction.
        level.addFreshEntity(new ItemEntity(level, player.getX(), player.getEyeY() - 0.3, player.getZ(), s));
        syncInventory();
    }

    public void gamerule(String name, String value) {
        GameRules.Value<?> rule = level.getGameRules().byName(name);
        if (rule == null) throw new IllegalArgumentException("Unknown game rule " + name);
        if (rule instanceof GameRules.BooleanValue && !value.equals("true") && !value.equals("false"))
            throw new IllegalArgumentException("Invalid boolean, expected 'true' or 'false' but found '" + value + "'");
        rule.deserialize(value);
    }

    // The entries of the creative tab(s), in the order the tab lists them.
    public List<Item> tab() {
        List<Item> out = new ArrayList<>();
        for (CreativeModeTab t : ForgeRegistries.CREATIVE_MODE_TABS) {
            t.buildContents(new CreativeModeTab.ItemDisplayParameters(permission >= 2));
            for (ItemStack s : t.getDisplayItems()) out.add(s.m_41720_());
        }
        return out;
    }

    // ---- client half (standin.ClientHost) ----

    public void press(String key) { ClientHost.key(this, key, true); }
    public void release(String key) { ClientHost.key(this, key, false); }
    public void screen(String name) { ClientHost.screen(this, name); }
    public void keyframe(String soundId) { ClientHost.keyframe(this, soundId); }
    public Frame frame(float partialTick) { return ClientHost.frame(this, partialTick); }
}
