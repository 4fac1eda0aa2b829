/*
 * Copies every file entry of the jar named by args[0] into the directory args[1], keeping each
 * entry's path. Class entries pass through an ASM ClassRemapper, whose map rewrites each internal
 * name using the first PREFIXES pair it starts with. Every other entry is written unchanged.
 */
import java.io.*;
import java.util.*;
import java.util.jar.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites the support-library class names in a jar to their AndroidX names, as Gradle's jetifier
 * would: the served SmartRefreshLayout builds still link against the support library.
 * Usage: java -cp asm.jar:asm-commons.jar:asm-tree.jar build/Jetify.java in.jar out-directory
 */
public class Jetify {
    /**
     * Pairs are checked in order and the first match wins, so the ViewPager pair must stay ahead
     * of the wider v4/view one: android/support/v4/view/ViewPager$OnPageChangeListener becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener.
     */
    static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PREFIXES) {
                    // Only the prefix is swapped: android/support/annotation/NonNull becomes
                    // androidx/annotation/NonNull.
                    if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                }
                return name;
            }
        };
        try (JarFile jar = new JarFile(args[0])) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                if (entry.isDirectory()) continue;
                byte[] bytes = jar.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 computes neither frames nor max stack; only names change, so the
                    // remapped existing values stay valid.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                File out = new File(args[1], entry.getName());
                // Directory entries were skipped, so each file's parent folders are made here.
                out.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(out)) {
                    stream.write(bytes);
                }
            }
        }
    }
}
