/*
 * main first collects the R packages and R.type.name symbols that the Kotlin and Java sources use.
 * It hashes them with the resource inputs and returns early when the stamp matches. Otherwise it
 * rebuilds OUT from empty. rewriteRes copies each library's res into a form aapt v1 links, and
 * fills the shared set newer, which must be complete before the compat attrs file is written.
 * mergeManifests folds the libraries' manifests into the app's, aapt builds the APK and R.txt, and
 * writeR turns R.txt's ids into R.java sources. The attribute set read once from aapt's dump
 * decides which android: names the rewrites and the manifest cleaning keep.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The resource step: runs Debian's aapt (v1) once over the app's res/ and every AAR's res/, and
 * writes what the build and Robolectric need from it:
 *  - OUT/r: one R class per AAR package (that library's R.txt symbols, with the ids aapt gave),
 *    and one R class per project package that the sources name (the app's own resources plus
 *    every library resource that a source names as R.type.name);
 *  - OUT/resources.apk and OUT/AndroidManifest.xml (the app's manifest with the AARs' merged in);
 *  - TEST_CLASSES/com/android/tools/test_config.properties, which points Robolectric at them.
 * Usage: java Resources.java TOP SOURCES OUT TEST_CLASSES AAR_RES_DIR...
 */
public class Resources {
    /**
     * Passed to aapt as -I so android: references link. frameworkAttrs() also dumps it to learn
     * which attribute names API 29 defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Group 1 is an optional lowercase qualifier, group 2 the type, group 3 the name. For example,
     * "a.b.R.string.ok" gives a.b, string and ok, a bare "R.id.x" leaves group 1 null, and
     * "android.R.attr.x" gives android.
     */
    static final Pattern R_USE = Pattern.compile("(?:\\b([a-z][\\w.]*)\\.)?\\bR\\.(\\w+)\\.(\\w+)");
    /**
     * Matches Java's "import a.b.R;" and Kotlin's "import a.b.R as BR", giving group 1 a.b and
     * group 2 BR, the alias, or null without one.
     */
    static final Pattern R_IMPORT = Pattern.compile("^import\\s+([\\w.]+)\\.R\\b(?:\\s+as\\s+(\\w+))?", Pattern.MULTILINE);
    static final Pattern PACKAGE = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);

    public static void main(String[] args) throws Exception {
        Path top = Paths.get(args[0]), sources = Paths.get(args[1]), out = Paths.get(args[2]), testClasses = Paths.get(args[3]);
        List<Path> libs = new ArrayList<>();
        // From index 4 on, each argument is a folder holding one subfolder per library. Sorting
        // fixes the library order, which drives the -S order, asset precedence and the hash.
        for (int i = 4; i < args.length; i++) {
            File[] dirs = new File(args[i]).listFiles(File::isDirectory);
            // listFiles gives null for a path that is not a readable directory, so that argument
            // is skipped.
            if (dirs == null) continue;
            Arrays.sort(dirs);
            for (File d : dirs) libs.add(d.toPath());
        }
        Path appRes = top.resolve("src/main/res"), appManifest = top.resolve("src/main/AndroidManifest.xml");
        // This package fills ${applicationId} in the merged manifest and becomes
        // android_custom_package for Robolectric.
        String appPackage = manifestPackage(Files.readString(appManifest));

        // What the sources name: R packages and R.type.name symbols.
        Set<String> rPackages = new TreeSet<>(List.of(appPackage));
        // Keys have the form "type name", such as "string ok", the same form the symbols map uses
        // later.
        Set<String> named = new TreeSet<>();
        try (Stream<Path> files = Files.walk(sources)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().matches(".*\\.(kt|java)$"))::iterator) {
                String text = Files.readString(f);
                Matcher pm = PACKAGE.matcher(text);
                // A file with no package line gets "", which stops bare R uses in it from adding a
                // package.
                String pkg = pm.find() ? pm.group(1) : "";
                Matcher im = R_IMPORT.matcher(text);
                boolean imported = false;
                // Every R import counts, so a file may add several packages. Any import at all
                // marks the file as imported, and its bare R uses then add no package of their
                // own.
                while (im.find()) {
                    rPackages.add(im.group(1));
                    imported = true;
                    if (im.group(2) != null) {
                        // Aliased uses (BR.drawable.icon) don't match R_USE, so they are gathered
                        // here as "drawable icon".
                        Matcher am = Pattern.compile("\\b" + im.group(2) + "\\.(\\w+)\\.(\\w+)").matcher(text);
                        while (am.find()) named.add(am.group(1) + " " + am.group(2));
                    }
                }
                Matcher m = R_USE.matcher(text);
                while (m.find()) {
                    // The symbol is recorded whatever the qualifier, even android.R.attr.x,
                    // because writeR later keeps only keys that aapt's R.txt has.
                    named.add(m.group(2) + " " + m.group(3));
                    if (m.group(1) != null && !m.group(1).startsWith("android")) {
                        // A dotless qualifier (a variable or nested class) adds nothing. In a file
                        // with no R import, a bare R means the file's own package, so for package
                        // a.b with R.string.ok, a.b is added.
                        if (m.group(1).contains(".")) rPackages.add(m.group(1));
                    } else if (m.group(1) == null && !imported && !pkg.isEmpty()) {
                        rPackages.add(pkg);
                    }
                }
            }
        }
        // Only packages under the project's own prefix get a project R. A package that is also a
        // library's gets that library's R from its R.txt instead, so it is dropped here to avoid
        // writing R.java twice.
        rPackages.removeIf(p -> !p.startsWith("com.dravelin") || libs.stream().anyMatch(l -> p.equals(libPackage(l))));

        String stamp = hash(top, appRes, appManifest, libs, rPackages, named);
        Path stampFile = out.resolve("stamp");
        // The config file is checked too, because TEST_CLASSES can be cleaned apart from OUT.
        // Without it Robolectric would find no resources even though OUT is current.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(testClasses.resolve("com/android/tools/test_config.properties"))) {
            return;
        }
        // Starting from empty removes the lib-res copies and R sources of libraries that are gone.
        deleteTree(out);
        Files.createDirectories(out);

        // Library resources, rewritten where aapt v1 reads them otherwise than aapt2.
        List<Path> resDirs = new ArrayList<>();
        // The app's res is the first -S directory. aapt scans -S directories left to right and the
        // first match wins, so app resources override library ones of the same name.
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        Path assets = out.resolve("assets");
        Files.createDirectories(assets);
        // copyTree never overwrites, so the app's assets win, then the libraries' in sorted order.
        copyTree(top.resolve("src/main/assets"), assets);
        // newer starts empty and is filled by each rewriteRes call with android: attribute names
        // that library styleables use but API 29 lacks.
        Set<String> frameworkAttrs = frameworkAttrs(), newer = new TreeSet<>();
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                Path dest = out.resolve("lib-res").resolve(lib.getFileName().toString());
                rewriteRes(lib.resolve("res"), dest, frameworkAttrs, newer);
                resDirs.add(dest);
            }
            copyTree(lib.resolve("assets"), assets);
        }
        // Styleables keep their newer android: entries under a plain name (Foo_android_lStar), which no XML sets.
        Path compat = out.resolve("lib-res/newer-framework-attrs/values/attrs.xml");
        Files.createDirectories(compat.getParent());
        Files.writeString(compat, "<resources>\n" + newer.stream().map(a -> "  <attr name=\"android_" + a
                + "\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        // The -S directory is lib-res/newer-framework-attrs, the parent of values, added last.
        resDirs.add(compat.getParent().getParent());
        Path manifest = out.resolve("AndroidManifest.xml");
        mergeManifests(appManifest, libs, manifest, appPackage, frameworkAttrs);

        // --auto-add-overlay lets later -S directories add resources that earlier ones lack,
        // instead of failing. --output-text-symbols writes the R.txt read below into OUT.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-A", assets.toString(),
                "-F", out.resolve("resources.apk").toString(), "-J", out.resolve("aapt-java").toString(),
                "--output-text-symbols", out.toString()));
        Files.createDirectories(out.resolve("aapt-java"));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // stderr is merged into stdout, and the stream is read fully before waitFor, so aapt
        // cannot block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // On failure the stamp is not written, so the next run retries from scratch.
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed");
        }

        // R classes.
        Map<String, String[]> symbols = new LinkedHashMap<>();  // "type name" -> {javaType, value}
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // The limit of 4 keeps a styleable array's value as one field. For example, "int[]
            // styleable Foo { 0x7f040001, 0x7f040002 }" maps "styleable Foo" to {int[], "{
            // 0x7f040001, 0x7f040002 }"}.
            String[] f = line.split(" ", 4);
            if (f.length == 4) symbols.put(f[1] + " " + f[2], new String[]{f[0], f[3]});
        }
        Path rDir = out.resolve("r");
        Set<String> own = ownSymbols(appRes, symbols);
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt");
            String pkg = libPackage(lib);
            // A library with no readable manifest package, or with no R.txt, gets no R class.
            if (pkg == null || !Files.exists(rtxt)) continue;
            Set<String> keys = new LinkedHashSet<>();
            // Only the names come from the library's R.txt. The values come from this aapt run, so
            // every R class in the build shares one set of ids.
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
            writeR(rDir, pkg, keys, symbols);
        }
        Set<String> projectKeys = new LinkedHashSet<>(own);
        // A named key that aapt did not produce is left out, which drops the android.R and
        // misspelled uses gathered above.
        for (String n : named) if (symbols.containsKey(n)) projectKeys.add(n);
        // A styleable's entries come with it.
        for (String k : new ArrayList<>(projectKeys)) {
            if (k.startsWith("styleable ")) {
                String prefix = k + "_";
                // A styleable brings its index constants with it. For example, "styleable Foo"
                // adds "styleable Foo_android_text" and "styleable Foo_color".
                for (String s : symbols.keySet()) if (s.startsWith(prefix)) projectKeys.add(s);
            }
        }
        // Every project package gets the same symbol set, so R.string.ok resolves the same way
        // from any of them.
        for (String pkg : rPackages) writeR(rDir, pkg, projectKeys, symbols);

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.apk").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // Written last, so the stamp only exists after every step above succeeded.
        Files.writeString(stampFile, stamp);
    }

    /** The app's own resources: every name declared in its res/ (files and values). */
    static Set<String> ownSymbols(Path appRes, Map<String, String[]> symbols) throws IOException {
        Set<String> names = new HashSet<>();
        if (Files.isDirectory(appRes)) {
            try (Stream<Path> files = Files.walk(appRes)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // The type is the folder name up to its first dash, so drawable-hdpi gives
                    // drawable and values-night gives values.
                    String dir = f.getParent().getFileName().toString().split("-")[0];
                    // Everything from the first dot is cut, so icon.9.png gives icon.
                    String base = f.getFileName().toString().replaceAll("\\..*$", "");
                    // Files outside values are resources in their own right. A values file only
                    // declares resources inside it.
                    if (!dir.equals("values")) names.add(dir + " " + base);
                    // Non-XML files get an empty text, so they add no names beyond their file
                    // name.
                    String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
                    // This either matches an element carrying a name attribute (group 1 tag, group
                    // 2 name) or an @+id/ declaration (group 3).
                    Matcher m = Pattern.compile("(?:<(\\w[\\w-]*)[^>]*?\\bname=\"([^\"]+)\"|@\\+id/(\\w+))").matcher(text);
                    while (m.find()) {
                        if (m.group(3) != null) { names.add("id " + m.group(3)); continue; }
                        // Dots become underscores as R spells them, so style Theme.App becomes
                        // Theme_App.
                        String tag = m.group(1), name = m.group(2).replace('.', '_');
                        Matcher t = Pattern.compile("\\btype=\"(\\w+)\"").matcher(m.group(0));
                        // Types are resolved in order: an item with a type attribute takes that
                        // type; declare-styleable gives styleable; string-array and integer-array
                        // give array; any other tag is the type itself, such as string or color.
                        String type = tag.equals("item") && t.find() ? t.group(1)
                                : tag.equals("declare-styleable") ? "styleable" : tag.equals("string-array") || tag.equals("integer-array") ? "array" : tag;
                        names.add(type + " " + name);
                    }
                }
            }
        }
        Set<String> own = new LinkedHashSet<>();
        for (String k : symbols.keySet()) {
            // "styleable Foo_bar" counts as own when "styleable Foo" was declared, because the
            // index entries carry no declaration of their own.
            String base = k.startsWith("styleable ") ? k.replaceAll("_.*$", "") : k;
            if (names.contains(base) || names.contains(k)) own.add(k);
        }
        return own;
    }

    static void writeR(Path rDir, String pkg, Set<String> keys, Map<String, String[]> symbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String k : keys) {
            String[] v = symbols.get(k);
            // Keys absent from this run's R.txt are skipped, such as a library symbol whose
            // resource was dropped as newer than API 29.
            if (v == null) continue;
            String[] tn = k.split(" ");
            // TreeMap sorts the nested classes by type name. If no key matches, the R class is
            // still written, just without nested classes.
            types.computeIfAbsent(tn[0], t -> new StringBuilder())
                    .append("    public static final ").append(v[0]).append(' ').append(tn[1]).append(" = ")
                    .append(v[0].equals("int[]") ? "new int[]" + v[1] : v[1]).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        }
        src.append("}\n");
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src);
    }

    /**
     * Returns null when the library has no manifest. manifestPackage also gives null when the
     * manifest has no package attribute.
     */
    static String libPackage(Path lib) {
        try {
            return manifestPackage(Files.readString(lib.resolve("AndroidManifest.xml")));
        } catch (IOException e) {
            return null;
        }
    }

    static String manifestPackage(String xml) {
        Matcher m = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    // ---- AAR res for aapt v1 ----

    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");

    /**
     * Runs two passes over the sorted files. The first collects every macro from the values XML,
     * so that files earlier in the order can use macros defined later. The second writes the
     * rewritten copies.
     */
    static void rewriteRes(Path src, Path dest, Set<String> frameworkAttrs, Set<String> newer) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = VERSION.matcher(dir);
            // framework-res.apk here is API 29: newer-API variants fail to link and have base versions.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path target = dest.resolve(src.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) {
                // Non-XML files such as PNGs are copied unchanged.
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = Files.readString(f);
            // A macro reference is replaced only where it forms an element's whole text (followed
            // by "<") or a whole quoted attribute value.
            for (Map.Entry<String, String> m : macros.entrySet()) text = text.replace("@macro/" + m.getKey() + "<", m.getValue() + "<")
                    .replace("\"@macro/" + m.getKey() + "\"", "\"" + m.getValue() + "\"");
            if (dir.startsWith("values")) {
                // Once their uses are inlined, the macro definitions are removed, since aapt v1
                // does not accept them.
                text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Percent values become fraction items, so "<dimen name="x">50%</dimen>" is kept
                // as a fraction. Unitless numbers such as 0.5 become float items on the next line.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                text = text.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[\\d.]+)\\s*</dimen>", "<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>");
                // Covers format written before or after the name. The format is removed from
                // references to android: attributes in either order.
                text = text.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                text = text.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                Matcher a = Pattern.compile("<attr name=\"android:(\\w+)\"\\s*/>").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (a.find()) {
                    boolean known = frameworkAttrs.contains(a.group(1));
                    if (!known) newer.add(a.group(1));
                    // In the replacement, $0 keeps the match unchanged, while $1 inserts the
                    // attribute name after android_.
                    a.appendReplacement(sb, known ? "$0" : "<attr name=\"android_$1\"/>");
                }
                text = a.appendTail(sb).toString();
                text = unknownItems(text, frameworkAttrs);
            } else {
                // In a layout or drawable, an id first used as @id/x would not be declared in aapt
                // v1. @+id/ declares it wherever it appears.
                text = text.replace("\"@id/", "\"@+id/");
                text = unknownAttributes(text, frameworkAttrs);
            }
            Files.writeString(target, text);
        }
    }

    /** Style items that set android: attributes API 29 doesn't know are dropped. */
    static String unknownItems(String text, Set<String> frameworkAttrs) {
        Matcher m = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>").matcher(text);
        // quoteReplacement keeps any $ or backslash in a kept item literal. A dropped item also
        // takes its leading whitespace with it.
        return m.replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group(0)) : "");
    }

    /** Drops the android: attributes that API 29 doesn't know from a layout, drawable or colour file. */
    static String unknownAttributes(String text, Set<String> frameworkAttrs) {
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(text);
        return m.replaceAll(r -> frameworkAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group(0)) : "");
    }

    // ---- manifests ----

    static void mergeManifests(Path app, List<Path> libs, Path out, String appPackage, Set<String> frameworkAttrs) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        // Namespace awareness is what lets getAttributeNS in key, removeMarked and clean see
        // android: and tools: attributes.
        Document doc = f.newDocumentBuilder().parse(app.toFile());
        Element root = doc.getDocumentElement();
        Element application = first(root, "application");
        if (application == null) {
            application = doc.createElement("application");
            root.appendChild(application);
        }
        Set<String> seen = new HashSet<>();
        // The app's own top-level and application entries are registered first, so an app entry
        // keeps out any library entry with the same tag and android:name.
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) key(n).ifPresent(seen::add);
        for (Node n = application.getFirstChild(); n != null; n = n.getNextSibling()) key(n).ifPresent(seen::add);
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element libRoot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (Node n = libRoot.getFirstChild(); n != null; n = n.getNextSibling()) {
                // Library permissions go in front of application, each only the first time it is
                // seen.
                if (n instanceof Element && ((Element) n).getTagName().equals("uses-permission") && seen.add(key(n).get())) {
                    root.insertBefore(doc.importNode(n, true), application);
                }
            }
            Element libApp = first(libRoot, "application");
            if (libApp == null) continue;
            for (Node n = libApp.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                String k = key(n).orElse(null);
                if (k != null && seen.add(k)) {
                    application.appendChild(doc.importNode(n, true));
                } else if (k != null) {
                    // The same component from two libraries (androidx.startup's provider): join their meta-data.
                    Element existing = find(application, k);
                    // Children without android:name, such as intent-filter, are always appended,
                    // because find never matches an empty key.
                    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c instanceof Element && existing != null && find(existing, key(c).orElse("")) == null) {
                            existing.appendChild(doc.importNode(c, true));
                        }
                    }
                }
            }
        }
        // Marked elements are removed only after merging, since their keys in seen are what
        // blocked the libraries' copies.
        removeMarked(root);
        clean(root, frameworkAttrs, appPackage);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(doc), new StreamResult(out.toFile()));
    }

    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * Keys take the form "tag name", for example "provider a.b.Init". getAttributeNS returns ""
     * for a missing attribute, which gives no key.
     */
    static Optional<String> key(Node n) {
        if (!(n instanceof Element)) return Optional.empty();
        Element e = (Element) n;
        String name = e.getAttributeNS(ANDROID, "name");
        return name.isEmpty() ? Optional.empty() : Optional.of(e.getTagName() + " " + name);
    }

    /**
     * Only direct children are searched, and the first one with the tag is returned.
     */
    static Element first(Element parent, String tag) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getTagName().equals(tag)) return (Element) n;
        return null;
    }

    static Element find(Element parent, String k) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (key(n).map(k::equals).orElse(false)) return (Element) n;
        return null;
    }

    /** Drops tools: attributes and android: attributes that API 29's framework doesn't know; fills ${applicationId}. */
    /** An app element marked tools:node="remove" kept the libraries' element of that name out; it goes too. */
    static void removeMarked(Element e) {
        for (Node n = e.getFirstChild(), next; n != null; n = next) {
            // The next sibling is read before removal, because a removed node no longer points to
            // its siblings.
            next = n.getNextSibling();
            if (!(n instanceof Element)) continue;
            if ("remove".equals(((Element) n).getAttributeNS("http://schemas.android.com/tools", "node"))) e.removeChild(n);
            else removeMarked((Element) n);
        }
    }

    static void clean(Element e, Set<String> frameworkAttrs, String appPackage) {
        NamedNodeMap attrs = e.getAttributes();
        // Runs backwards because removing an attribute shifts the later indexes of the live
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Namespace declarations themselves are in the xmlns namespace, so xmlns:tools and
            // xmlns:android survive this test.
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())
                    || (ANDROID.equals(a.getNamespaceURI()) && !frameworkAttrs.contains(a.getLocalName()))) {
                e.removeAttributeNode(a);
            } else {
                a.setValue(a.getValue().replace("${applicationId}", appPackage));
            }
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) clean((Element) n, frameworkAttrs, appPackage);
        }
    }

    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).start();
        Set<String> names = new HashSet<>();
        // Every name that the dump prints as android:attr/NAME counts as known.
        Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) names.add(m.group(1));
        p.waitFor();
        return names;
    }

    // ---- files ----

    static String hash(Path top, Path appRes, Path manifest, List<Path> libs, Set<String> rPackages, Set<String> named) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The tool's own source is hashed, so a change to these rules forces a rebuild.
        List<Path> inputs = new ArrayList<>(List.of(manifest, top.resolve("tools/Resources.java")));
        for (Path d : List.of(appRes, top.resolve("src/main/assets"))) {
            // Sorted, so the walk order cannot change the digest.
            if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
        }
        for (Path f : inputs) {
            // Hashing the path as well as the content means a renamed resource changes the hash.
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(f));
        }
        // Libraries enter by their folder paths only, plus the package and symbol sets gathered
        // from the sources.
        md.update((libs + "" + rPackages + named).getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(md.digest());
    }

    static void copyTree(Path src, Path dest) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path t = dest.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                // An existing target is kept, so the first tree copied into dest wins for each
                // path.
                if (!Files.exists(t)) Files.copy(f, t);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each directory's contents before the directory, so every delete
            // finds an empty folder.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
