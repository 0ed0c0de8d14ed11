import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Merges the classes of every AAR in a folder into one class folder, and unpacks each AAR's
 * resources, assets, manifest and R.txt for the resource step (tools/Resources.java).
 * Maven puts no AAR on a class path, so the module that runs this packages the merged classes.
 * Usage: java AarMerge.java AAR_DIR CLASSES_DIR RES_DIR
 */
public class AarMerge {
    static final Map<String, ByteArrayOutputStream> services = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), res = Paths.get(args[2]);
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(files);
        // The merged classes stay as they are while the list of AARs does not change.
        String list = String.join("\n", Arrays.stream(files).map(File::getName).toArray(String[]::new));
        Path stamp = classes.resolve("META-INF/aar-merge.list");
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return;
        // Another list: start from empty folders, so the classes and res of a dropped AAR go with it.
        deleteTree(classes);
        deleteTree(res);
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        mergeJar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        write(res.resolve(name).resolve(n), zip.getInputStream(e).readAllBytes());
                    }
                }
            }
        }
        for (Map.Entry<String, ByteArrayOutputStream> s : services.entrySet()) {
            write(classes.resolve(s.getKey()), s.getValue().toByteArray());
        }
        write(stamp, list.getBytes(StandardCharsets.UTF_8));
    }

    static void mergeJar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")
                    || n.equals("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            byte[] data = jar.readAllBytes();
            if (n.startsWith("META-INF/services/")) {
                ByteArrayOutputStream all = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                all.write(data);
                all.write('\n');
            } else if (!Files.exists(classes.resolve(n))) {
                write(classes.resolve(n), data);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var files = Files.walk(p)) {
            for (Path f : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }

    static void write(Path p, byte[] data) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, data);
    }
}
