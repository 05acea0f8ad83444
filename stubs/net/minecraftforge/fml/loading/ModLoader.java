// Stand-in for the mod loader (the host's part): loads the mod as the game would. It finds the
// @Mod class and the @Mod.EventBusSubscriber classes among the classes beside META-INF/mods.toml,
// constructs the mod with a mod event bus, registers each subscriber on its bus (client side),
// fires the registry events, loads the configs, fires common setup, then the client events.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    public static final Path CONFIG_DIR = Path.of("config");
    private static ModLoader loaded;

    public final IEventBus modEventBus = new EventBus();
    public final List<Class<?>> subscribers = new ArrayList<>();
    public String modId;
    public Object mod;

    /**
     * Loads the mod once; later calls return the same load.
     */
    public static synchronized ModLoader load() {
        if (loaded == null) {
            loaded = new ModLoader();
            loaded.run();
        }
        return loaded;
    }

    private void run() {
        List<String> modClasses = new ArrayList<>();
        List<String> subscriberClasses = new ArrayList<>();
        scan(modClasses, subscriberClasses);
        // Forge loads any number of mods, but this loader needs exactly one @Mod class and throws
        // on zero or several.
        if (modClasses.size() != 1) throw new IllegalStateException("Expected one @Mod class, found " + modClasses);
        try {
            Class<?> modClass = Class.forName(modClasses.get(0));
            modId = modClass.getAnnotation(Mod.class).value();
            ModList.get().add(modId);
            ModLoadingContext.get().setActiveModId(modId);
            new FMLJavaModLoadingContext(modEventBus);
            mod = modClass.getDeclaredConstructor().newInstance();
            for (String name : subscriberClasses) {
                Class<?> subscriber = Class.forName(name);
                Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber is kept only when its value lists Dist.CLIENT. Forge checks against
                // whichever side is running, so server-only subscribers load on a dedicated server
                // but never here.
                if (!List.of(annotation.value()).contains(Dist.CLIENT)) continue;
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS).register(subscriber);
                subscribers.add(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod", e);
        }
        // the game's own blocks and items are registered before the mod's
        Objects.requireNonNull(Blocks.AIR);
        Objects.requireNonNull(Items.f_42446_);
        for (Registry<?> registry : ForgeRegistries.ALL) {
            modEventBus.post(new RegisterEvent(registry));
        }
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(CONFIG_DIR);
            modEventBus.post(new ModConfigEvent.Loading(config));
        }
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new RegisterParticleProvidersEvent());
        modEventBus.post(new RegisterGuiOverlaysEvent(modId));
    }

    /**
     * Reads the config files again, as the game does when one is edited.
     */
    public void reloadConfigs() {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            config.load(CONFIG_DIR);
            modEventBus.post(new ModConfigEvent.Reloading(config));
        }
    }

    private static void scan(List<String> modClasses, List<String> subscriberClasses) {
        Path root;
        try {
            root = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                        private String name;

                        @Override
                        public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                            this.name = name.replace('/', '.');
                        }

                        @Override
                        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                            if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod;")) modClasses.add(name);
                            if (descriptor.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) subscriberClasses.add(name);
                            return null;
                        }
                    }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
