// Stand-in: the loader's class transformer, which hands every class to Mixin for weaving.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.ISyntheticClassRegistry;

/**
 * Weaves classes as the JVM defines them. Classes Mixin generates (anonymous classes inside a
 * mixin, renamed to {@code <target>$Anonymous$<id>}) are on no class path, so after each weave
 * the ones the woven class references are written to a temporary jar added to the system class
 * loader's search.
 */
final class MixinClassTransformer implements ClassFileTransformer {
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "net/minecraftforge/fml/loading/Mixin"
    };

    private final IMixinTransformer transformer;
    private final Instrumentation inst;
    private final Set<String> exported = new HashSet<>();

    MixinClassTransformer(IMixinTransformer transformer, Instrumentation inst) {
        this.transformer = transformer;
        this.inst = inst;
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
            ProtectionDomain domain, byte[] bytes) {
        if (loader == null || className == null || redefined != null || skipped(className)) {
            return null;
        }
        try {
            String name = className.replace('/', '.');
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            if (out == null || out == bytes) {
                return null;
            }
            MixinLaunch.WOVEN.add(name);
            exportSynthetic(out);
            return out;
        } catch (Throwable t) {
            System.err.println("Mixin failed to transform " + className);
            t.printStackTrace();
            return null;
        }
    }

    private static boolean skipped(String className) {
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Puts the synthetic classes the woven bytes reference (and theirs, in turn) into a jar. */
    private synchronized void exportSynthetic(byte[] woven) throws Exception {
        ISyntheticClassRegistry registry = transformer.getExtensions().getSyntheticClassRegistry();
        Map<String, byte[]> found = new LinkedHashMap<>();
        Deque<byte[]> todo = new ArrayDeque<>();
        todo.push(woven);
        while (!todo.isEmpty()) {
            for (String ref : referencedClasses(todo.pop())) {
                if (exported.contains(ref) || found.containsKey(ref) || registry.findSyntheticClass(ref) == null) {
                    continue;
                }
                byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), ref.replace('/', '.'));
                if (generated == null) {
                    System.err.println("Mixin could not generate synthetic class " + ref);
                    continue;
                }
                found.put(ref, generated);
                todo.push(generated);
            }
        }
        if (found.isEmpty()) {
            return;
        }
        File jar = File.createTempFile("chum-mixin-synthetic", ".jar");
        jar.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (Map.Entry<String, byte[]> entry : found.entrySet()) {
                out.putNextEntry(new ZipEntry(entry.getKey() + ".class"));
                out.write(entry.getValue());
                out.closeEntry();
            }
        }
        inst.appendToSystemClassLoaderSearch(new JarFile(jar));
        exported.addAll(found.keySet());
    }

    /** Internal names of the classes in a class file's constant pool. */
    private static Set<String> referencedClasses(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        char[] buf = new char[reader.getMaxStringLength()];
        Set<String> names = new HashSet<>();
        for (int i = 1; i < reader.getItemCount(); i++) {
            int offset = reader.getItem(i);
            if (offset > 0 && reader.readByte(offset - 1) == 7) {
                names.add(reader.readUTF8(offset, buf));
            }
        }
        return names;
    }
}
