/*
 * Prepares an Android module for JVM tests by unpacking Maven-resolved AARs, linking resources
 * with aapt and generating R classes. main drives it in a fixed order. Each AAR is unpacked afresh
 * under TARGET/aars, and its jars are merged into the class output. Only main AARs then have their
 * values resources rewritten for aapt v1 and their R.txt files grouped by manifest package. A
 * single aapt run then writes the resource APK, the app's R.java and its R.txt, which must exist
 * before writeLibraryR can map each library's symbol names onto the final ids.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in `initialize` (java tools/AndroidPrep.java TARGET): unpacks the AARs that Maven resolved
 * (classes into TARGET/classes, test-only ones into TARGET/test-classes), links the app's and the AARs'
 * resources with Debian's aapt, writes the R classes of the app and of each library package, and writes
 * the config through which Robolectric finds the manifest and the resource APK.
 */
public class AndroidPrep {
    static final String APP_PACKAGE = "com.tools.edge.lighting.ledlight";
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * An AAR whose metadata asks for a higher minCompileSdk than this stops the build.
     */
    static final int MAX_COMPILE_SDK = 35;
    /** android:lStar (API 31) is unknown to the API 29 framework-res that aapt links against. */
    static final String LSTAR_ID = "0x01010647";

    public static void main(String[] args) throws Exception {
        // args[0] is required. Making it absolute keeps the paths written into the test config
        // valid from any working directory.
        Path target = Paths.get(args[0]).toAbsolutePath();
        List<Path> mainAars = readPaths(target.resolve("aars-main.txt"));
        List<Path> allAars = readPaths(target.resolve("aars-all.txt"));
        Path unpacked = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> libRTxt = new LinkedHashMap<>();
        for (Path aar : allAars) {
            // Path.equals compares the path text, so both lists must spell each AAR the same way
            // for it to count as main.
            boolean main = mainAars.contains(aar);
            // For example, lib-1.0.aar unpacks to aars/lib-1.0.
            Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // Each AAR is unpacked afresh because fixResources edits the unpacked res files in
            // place, and files from an earlier run would otherwise remain.
            deleteTree(dir);
            unzip(aar, dir);
            checkMinCompileSdk(aar, dir);
            Path classesOut = target.resolve(main ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // Jars are copied in order with REPLACE_EXISTING, so a class file present in two jars
            // ends up as the later copy.
            for (Path jar : jars) unzipClasses(jar, classesOut);
            // Test-only AARs contribute classes but no resources or R class.
            if (!main) continue;
            if (Files.isDirectory(dir.resolve("res"))) {
                fixResources(dir.resolve("res"));
                resDirs.add(dir.resolve("res"));
            }
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Several AARs declaring the same package are merged into one R class. AARs whose
            // manifest declares the app package are left out here.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && !pkg.equals(APP_PACKAGE))
                libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
        }

        Path android = target.resolve("android");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(android);
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // Relative paths such as src/main/AndroidManifest.xml resolve against the working
        // directory, so this must run from the module root. The app's -S directory is added before
        // those of the AARs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK_RES));
        if (Files.isDirectory(Paths.get("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        for (Path res : resDirs) cmd.addAll(List.of("-S", res.toString()));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        // -F writes the resource APK and -J the R.java sources. --output-text-symbols writes R.txt
        // into the android directory, which is read right after linking.
        cmd.addAll(List.of("-F", android.resolve("resources.ap_").toString(), "-J", rDir.toString(),
                "--output-text-symbols", android.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's messages to the build log. A nonzero exit aborts before any R
        // class or config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // The app's R.txt holds the ids assigned in this link, so library R classes use these
        // instead of the ids in each library's own R.txt.
        RSymbols app = RSymbols.read(android.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : libRTxt.entrySet()) writeLibraryR(e.getKey(), e.getValue(), app, rDir);

        // Robolectric looks up this properties file on the test classpath.
        Path config = target.resolve("generated-test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + Paths.get("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static List<Path> readPaths(Path file) throws IOException {
        String text = Files.readString(file).trim();
        // trim drops a trailing newline, so an empty or blank file yields no paths.
        if (text.isEmpty()) return new ArrayList<>();
        // Entries are separated by File.pathSeparator, which is ':' on Unix and ';' on Windows.
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Entries such as ../x, whose normalized path falls outside dir, are skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only the current entry's bytes.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because parents are created on demand. The jar
                // manifest and signature files are skipped so that merging many jars leaves none
                // of them in the class output.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                Path out = dir.resolve(n).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void checkMinCompileSdk(Path aar, Path dir) throws IOException {
        Path meta = dir.resolve("META-INF/com/android/build/gradle/aar-metadata.properties");
        // An AAR without this metadata file passes.
        if (!Files.exists(meta)) return;
        Properties props = new Properties();
        try (Reader r = Files.newBufferedReader(meta)) { props.load(r); }
        String min = props.getProperty("minCompileSdk");
        // For example, minCompileSdk=36 against 35 throws. A non-numeric value throws
        // NumberFormatException.
        if (min != null && Integer.parseInt(min.trim()) > MAX_COMPILE_SDK)
            throw new IllegalStateException(aar.getFileName() + " needs compileSdk " + min + " > " + MAX_COMPILE_SDK);
    }

    /** aapt v1 rejects aapt2's {@code <id name="x"/>} and doesn't know android:lStar. */
    static void fixResources(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files whose parent directory name starts with "values" are rewritten, such
            // as values or values-v21.
            for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // For example, <id name="foo"/> becomes <item type="id" name="foo"/>. Only the
                // self-closing forms of both tags are matched.
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                // Files that need no change are not rewritten.
                if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." anywhere in the file is taken. Without one, null is returned and
        // the AAR gets no R class.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Symbols of an R.txt: plain ids by "type name", styleable arrays by name, styleable children by name. */
    static class RSymbols {
        final Map<String, String> ids = new LinkedHashMap<>();
        final Map<String, List<String>> arrays = new LinkedHashMap<>();
        final Map<String, Integer> children = new LinkedHashMap<>();

        static RSymbols read(Path file) throws IOException {
            RSymbols r = new RSymbols();
            for (String line : Files.readAllLines(file)) {
                // A line splits into at most four parts. For example, "int[] styleable Foo { 0x1,
                // 0x2 }" stores array Foo, "int styleable Foo_bar 1" stores child Foo_bar at index
                // 1, and "int string name 0x7f0a0001" stores key "string name".
                String[] parts = line.trim().split("\\s+", 4);
                // Lines with fewer than four parts are ignored.
                if (parts.length < 4) continue;
                if (parts[0].equals("int[]")) {
                    String body = parts[3].replaceAll("[{}]", "").trim();
                    r.arrays.put(parts[2], body.isEmpty() ? new ArrayList<>() : Arrays.stream(body.split("\\s*,\\s*")).collect(Collectors.toList()));
                } else if (parts[1].equals("styleable")) {
                    // Integer.decode accepts both decimal and 0x-prefixed indexes.
                    r.children.put(parts[2], Integer.decode(parts[3]));
                } else {
                    r.ids.put(parts[1] + " " + parts[2], parts[3]);
                }
            }
            return r;
        }

        String childAttr(String styleable, String child) {
            Integer index = children.get(styleable + "_" + child);
            List<String> array = arrays.get(styleable);
            // With array Foo = {0x1, 0x2} and Foo_bar = 1, childAttr("Foo", "bar") returns "0x2".
            // A missing entry or an out-of-range index gives null.
            return index == null || array == null || index >= array.size() ? null : array.get(index);
        }
    }

    static void writeLibraryR(String pkg, List<Path> rTxts, RSymbols app, Path rDir) throws IOException {
        // A TreeMap emits the nested classes sorted by type name.
        Map<String, StringBuilder> classes = new TreeMap<>();
        // done is shared across all R.txt files of the package, so the first file wins for a
        // duplicated symbol.
        Set<String> done = new HashSet<>();
        for (Path rTxt : rTxts) {
            RSymbols lib = RSymbols.read(rTxt);
            for (String key : lib.ids.keySet()) {
                String id = app.ids.get(key);
                // Symbols absent from the app's link get no field. done records a key only once it
                // has an id.
                if (id == null || !done.add(key)) continue;
                String[] tn = key.split(" ");
                classes.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append("    public static final int ").append(tn[1]).append(" = ").append(id).append(";\n");
            }
            for (Map.Entry<String, List<String>> a : lib.arrays.entrySet()) {
                String name = a.getKey();
                if (!done.add("styleable " + name)) continue;
                List<String> childNames = new ArrayList<>();
                // A child qualifies if it has the Name_ prefix, an index inside this array, is not
                // itself a styleable array, and is not claimed by a longer styleable.
                for (String c : lib.children.keySet())
                    if (c.startsWith(name + "_") && lib.children.get(c) < a.getValue().size()
                            && !lib.arrays.containsKey(c) && isChildOf(lib, name, c)) childNames.add(c.substring(name.length() + 1));
                List<String[]> attrs = new ArrayList<>();
                for (String child : childNames) {
                    String id = app.childAttr(name, child);
                    // For android_ attributes the app's array lacks, the id is taken from the
                    // library's own array at the library's index.
                    if (id == null && child.startsWith("android_")) id = a.getValue().get(lib.children.get(name + "_" + child));
                    if (id == null && child.equals("android_lStar")) id = LSTAR_ID;
                    // Children that end with no id are dropped from both the array and the index
                    // fields.
                    if (id != null) attrs.add(new String[]{child, id});
                }
                // Attributes are sorted numerically by id, and the index fields below are numbered
                // from this order. So with ids 0x7f040001 and 0x01010000, the second gets index 0.
                attrs.sort(Comparator.comparingLong(x -> Long.decode(x[1])));
                StringBuilder sb = classes.computeIfAbsent("styleable", k -> new StringBuilder());
                sb.append("    public static final int[] ").append(name).append(" = { ")
                        .append(attrs.stream().map(x -> x[1]).collect(Collectors.joining(", "))).append(" };\n");
                for (int i = 0; i < attrs.size(); i++)
                    sb.append("    public static final int ").append(name).append('_').append(attrs.get(i)[0]).append(" = ").append(i).append(";\n");
            }
        }
        StringBuilder out = new StringBuilder("/* Written by tools/AndroidPrep.java from the library's R.txt with the app's final ids. */\n");
        out.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet())
            out.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        out.append("}\n");
        // The source is written under the package path, for example a.b gives a/b/R.java under
        // rDir.
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
    }

    /** A child entry "Name_attr" belongs to styleable Name unless a longer styleable name claims it. */
    static boolean isChildOf(RSymbols lib, String name, String child) {
        for (String other : lib.arrays.keySet())
            if (other.length() > name.length() && other.startsWith(name + "_") && child.startsWith(other + "_")) return false;
        return true;
    }

    static void deleteTree(Path dir) throws IOException {
        // A missing directory is a no-op.
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order lists children before their parents, so each directory is empty
            // when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
