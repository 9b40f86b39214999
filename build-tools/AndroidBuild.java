// Build steps Maven has no plugin for, run as a single-file program (java build-tools/AndroidBuild.java STEP ...):
//   unpack  AAR_LIST CLASSES_DIR [AAR_DIR]  AAR classes (and libs/*.jar) into CLASSES_DIR; res, R.txt, package into AAR_DIR
//   sources SRC OUT_SRC OUT_KAPT            the sources in the build: OUT_SRC; the same less the checked-in Dagger output: OUT_KAPT
//   prune   KAPT_GEN SRC                    drops kapt output that the checked-in sources already hold
//   res     APP_RES MANIFEST AAR_DIR SRC OUT aapt over app and AAR res with the checked-in R ids pinned; R classes for the AARs
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs the build step named by the first argument. unpack expands AAR class jars into one classes
 * tree and copies each AAR's res, R.txt and manifest to its own folder, rewriting XML through
 * filterRes and inlining macros. sources and prune split the source tree into the compiled tree
 * and the kapt input. res reads the folders unpack wrote and pins the ids of the checked-in R
 * classes through public.xml. It then runs aapt with resource types 1 and 4 exchanged, exchanges
 * them back in the package and symbol table, fails on any drift from those R classes, and writes R
 * classes for each AAR package.
 */
public class AndroidBuild {
    static final String APP_PACKAGE = "tr.com.sytavex.grooz.vpnapp";
    // Not this program's code or a compiled copy of its sources (SCOPE.md): left out of the build.
    static final List<String> FOREIGN = List.of("androidx/window/", "apksig/", "app/", "com/google/common/",
            "com/google/firebase/components/", "com/iab/", "net/bytebuddy/", "reporting/",
            "tr/com/sytavex/grooz/vpnapp/ui/home/HomeClickListener.java",
            "tr/com/sytavex/grooz/vpnapp/ui/home/ExtraTimeClickListener.java",
            "tr/com/sytavex/grooz/vpnapp/ui/home/OnShowDispatcher.java",
            "tr/com/sytavex/grooz/vpnapp/ui/login/LoginClickListener.java",
            "tr/com/sytavex/grooz/vpnapp/common/ads/AdListenerTask.java",
            "tr/com/sytavex/grooz/groozlogin/utils/facebook/FacebookLoginCallback2.java",
            "tr/com/sytavex/grooz/groozlogin/databinding/ActivityMainBinding.java");
    /**
     * readR merges these into maps keyed by type/name only, so a key found in two of these files
     * keeps the later file's value.
     */
    static final List<String> R_SOURCES = List.of("tr/com/sytavex/grooz/vpnapp/R.java",
            "tr/com/sytavex/grooz/groozlogin/R.java", "androidx/test/core/R.java");
    // aapt v1 needs attr as type 1; the checked-in R has anim there and attr at 4, so the two are swapped around aapt.
    static final int SWAP_A = 0x01, SWAP_B = 0x04;
    /**
     * The attribute id that patchLStar adds to ColorStateListItem; its top byte is not 0x7f, so
     * swap leaves it alone.
     */
    static final int LSTAR = 0x01010647;

    /**
     * Missing arguments fail with an index error, and an unknown step throws
     * IllegalArgumentException naming it. Without AAR_DIR, unpack extracts classes only.
     */
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "unpack" -> unpack(a[1], Path.of(a[2]), a.length > 3 ? Path.of(a[3]) : null);
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "prune" -> prune(Path.of(a[1]), Path.of(a[2]));
            case "res" -> res(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    // ---------------------------------------------------------------- unpack
    static void unpack(String list, Path classes, Path aarDir) throws IOException {
        // LIST holds paths joined by the platform path separator; trim keeps a trailing newline
        // off the last path, and entries that are not .aar files are skipped.
        for (String f : Files.readString(Path.of(list)).trim().split(File.pathSeparator)) {
            if (!f.endsWith(".aar")) continue;
            String name = Path.of(f).getFileName().toString().replace(".aar", "");
            try (ZipFile z = new ZipFile(f)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // && binds tighter than ||, so this means classes.jar, or a .jar under libs/.
                    // All jars expand into the one CLASSES_DIR, so a class present in several jars
                    // ends up as the copy from the jar read last.
                    if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                        unzip(z.getInputStream(e), classes);
                    } else if (aarDir != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path out = aarDir.resolve(name).resolve(n);
                        byte[] data = z.getInputStream(e).readAllBytes();
                        if (n.startsWith("res/")) {
                            // The second path segment is the folder, e.g. values-night-v31. It is
                            // dropped when -v has two digits from 30 to 99: v31 goes, while v21
                            // and v4 stay. Three-digit levels never match because \b needs a
                            // boundary after the second digit.
                            if (Pattern.compile("-v([3-9]\\d)\\b").matcher(n.split("/")[1]).find()) continue;
                            if (n.endsWith(".xml")) data = filterRes(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                    }
                }
            }
            // Runs only after every entry is written, since a macro defined in one file may be
            // used in another; the check skips AARs that yielded no files here.
            if (aarDir != null && Files.exists(aarDir.resolve(name))) expandMacros(aarDir.resolve(name).resolve("res"));
        }
    }

    /**
     * Skips directories, every module-info.class, and META-INF files ending in .SF, .RSA, .DSA or
     * .MF; any other entry overwrites a file at the same path.
     */
    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
                Path out = dir.resolve(n);
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // What aapt v1 and the API-29 framework cannot read in AAR res (BUILD.md).
    static String filterRes(String path, String s) {
        // In values files, id tags become item tags of type id, and format is dropped from attr
        // tags naming an android: attribute. The android:lStar declaration is deleted, and a dimen
        // ending in % becomes a fraction item, e.g. 50% in dimen w becomes an item of type dimen,
        // format fraction, name w. Only double-quoted attributes written in these exact orders
        // match.
        if (path.startsWith("res/values")) {
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        } else {
            // Elsewhere @id/ becomes @+id/, so an id that is used but declared in no values file
            // is created where it is used.
            s = s.replace("\"@id/", "\"@+id/");
            // The attribute moves to the app namespace; that namespace is declared on the first
            // selector tag, and only when the file has no xmlns:app yet.
            if (s.contains("android:lStar")) {
                s = s.replace("android:lStar", "app:lStar");
                if (!s.contains("xmlns:app=")) s = s.replaceFirst("<selector", "<selector xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
            }
        }
        return s;
    }

    static void expandMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> files;
        try (Stream<Path> w = Files.walk(res)) { files = w.filter(p -> p.toString().endsWith(".xml")).toList(); }
        for (Path p : files) {
            Matcher m = def.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([\\w.]+)");
        for (Path p : files) {
            String s = Files.readString(p), t = def.matcher(s).replaceAll("");
            // Five rounds resolve chains of macros up to five deep. For example, with a = @macro/b
            // and b = 12, round one writes @macro/b and round two writes 12.
            for (int i = 0; i < 5; i++) t = use.matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
            if (!t.equals(s)) Files.writeString(p, t);
        }
    }

    // ---------------------------------------------------------------- sources
    static boolean foreign(String rel) {
        // An entry ending in / excludes a whole directory by prefix; any other entry excludes one
        // exact file.
        return FOREIGN.stream().anyMatch(f -> f.endsWith("/") ? rel.startsWith(f) : rel.equals(f));
    }

    static void sources(Path src, Path outSrc, Path outKapt) throws IOException {
        for (Path d : List.of(outSrc, outKapt)) deleteTree(d);
        try (Stream<Path> w = Files.walk(src)) {
            for (Path p : w.filter(Files::isRegularFile).toList()) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (foreign(rel)) continue;
                copy(p, outSrc.resolve(rel));
                if (!Files.readString(p).contains("@DaggerGenerated") && !rel.matches(".*_(HiltModules.*|HiltComponents|GeneratedInjector|MembersInjector|Factory)\\.java"))
                    copy(p, outKapt.resolve(rel));
            }
        }
    }

    /**
     * Deletes each file under KAPT_GEN whose relative path also exists under SRC; directories
     * stay, and a missing KAPT_GEN is a no-op.
     */
    static void prune(Path gen, Path src) throws IOException {
        if (!Files.isDirectory(gen)) return;
        try (Stream<Path> w = Files.walk(gen)) {
            for (Path p : w.filter(Files::isRegularFile).toList())
                if (Files.exists(src.resolve(gen.relativize(p).toString()))) Files.delete(p);
        }
    }

    static void copy(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Reverse path order lists a/b/c before a/b before a, so each directory is already empty when
     * it is deleted.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> w = Files.walk(d)) {
            for (Path p : w.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    // ---------------------------------------------------------------- res
    record Sym(String kind, String type, String name, String value) {}

    /**
     * Needs aapt on the PATH, the fixed framework-res.apk path, a values folder in APP_RES and an
     * existing AAR_DIR. All output goes under OUT, and an aapt failure or any drift throws.
     */
    static void res(Path appRes, Path manifest, Path aarDir, Path src, Path out) throws Exception {
        // 1. the checked-in R values, pinned through a generated public.xml
        Map<String, String> pinned = new TreeMap<>();   // "type/name" -> value (ints only)
        Map<String, String> checked = new TreeMap<>();  // every int and int[] as written, for the drift check
        for (String r : R_SOURCES) readR(Files.readString(src.resolve(r)), pinned, checked);
        // public.xml must use the names written in XML, so e.g. field style/Theme_App maps back to
        // Theme.App.
        Map<String, String> xmlNames = resourceNames(appRes);
        Path res = out.resolve("res-app");
        deleteTree(res);
        try (Stream<Path> w = Files.walk(appRes)) {
            for (Path p : w.filter(Files::isRegularFile).toList()) copy(p, res.resolve(appRes.relativize(p).toString()));
        }
        StringBuilder pub = new StringBuilder("<resources>\n"), ids = new StringBuilder("<resources>\n");
        for (var e : pinned.entrySet()) {
            String type = e.getKey().split("/")[0], field = e.getKey().split("/")[1];
            if (type.equals("styleable")) continue;
            String name = xmlNames.getOrDefault(type + "/" + field, field);
            // Converts to aapt's numbering, e.g. checked-in attr 0x7f040012 is pinned as
            // 0x7f010012.
            int id = swap(Integer.decode(e.getValue()));
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
            // Each pinned id is also declared as an id, except where an enum value of that name
            // exists, because aapt makes those into ids itself.
            if (type.equals("id") && !xmlNames.containsKey("enum/" + field)) ids.append("  <item type=\"id\" name=\"").append(field).append("\"/>\n");
        }
        Files.writeString(res.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(res.resolve("values/ids_pinned.xml"), ids + "</resources>\n");

        // 2. aapt over the app's res first, then each AAR's
        List<Path> aars;
        // Sorted so the -S order is the same on every run; Files.list throws if AAR_DIR is
        // missing.
        try (Stream<Path> l = Files.list(aarDir)) { aars = l.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().toList(); }
        Path apk = out.resolve("resources.ap_"), gen = out.resolve("aapt-gen"), sym = out.resolve("aapt-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(sym);
        // --output-text-symbols writes the R.txt read in step 3. --auto-add-overlay lets a later
        // -S add resources that the earlier ones lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", manifest.toString(), "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-F", apk.toString(), "-J", gen.toString(), "--output-text-symbols", sym.toString(), "-S", res.toString()));
        for (Path p : aars) { cmd.add("-S"); cmd.add(p.resolve("res").toString()); }
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // 3. back to the checked-in numbering: swap the two types in the table, every XML file and R.txt
        swapApk(apk);
        List<Sym> table = new ArrayList<>();
        // Lines read like int attr foo 0x7f010005, or int[] styleable Bar followed by a braced
        // list; the split limit keeps an array whole. swapText turns 0x7f010005 into 0x7f040005
        // and leaves indexes such as int styleable Bar_x 2 as they are.
        for (String line : Files.readAllLines(sym.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            table.add(new Sym(t[0], t[1], t[2], swapText(t[3])));
        }
        Map<String, Sym> byName = new HashMap<>();
        for (Sym s : table) byName.put(s.type + "/" + s.name, s);
        // Runs before the drift check, so the checked-in R is compared against the patched array
        // and indexes.
        patchLStar(byName);

        // 4. the checked-in R classes must match the table exactly
        List<String> drift = new ArrayList<>();
        // Every checked-in field must match, indexes and arrays included. normalize makes
        // 0x7f040005 equal 2130968581 and ignores spacing inside arrays. An absent row reads
        // missing, which never normalizes equal, so it always counts as drift.
        for (var e : checked.entrySet()) {
            Sym s = byName.get(e.getKey());
            String have = s == null ? "missing" : normalize(s.value);
            if (!have.equals(normalize(e.getValue()))) drift.add(e.getKey() + " R=" + e.getValue() + " table=" + have);
        }
        if (!drift.isEmpty()) throw new IllegalStateException("R drift:\n" + String.join("\n", drift));

        // 5. R classes for each AAR package, from its own R.txt names and the table's values
        Path rOut = out.resolve("generated-sources/r");
        deleteTree(rOut);
        Map<String, Set<String>> perPackage = new TreeMap<>();
        for (Path p : aars) {
            Path rtxt = p.resolve("R.txt");
            if (!Files.exists(rtxt)) continue;
            // Takes the first package= in the AAR's manifest; a manifest without one throws
            // NoSuchElementException.
            String pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(p.resolve("AndroidManifest.xml"))).results()
                    .findFirst().orElseThrow().group(1);
            Set<String> names = perPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] t = line.split(" ", 4);
                if (t.length == 4) names.add(t[1] + "/" + t[2]);
            }
        }
        for (var e : perPackage.entrySet()) writeR(rOut, e.getKey(), e.getValue(), byName);

        // 6. what Robolectric loads
        Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk.toAbsolutePath() + "\nandroid_merged_manifest="
                + manifest.toAbsolutePath() + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    static void readR(String java, Map<String, String> pinned, Map<String, String> checked) {
        Pattern field = Pattern.compile("public static final (int|int\\[]) (\\w+) = ([^;]+);");
        // Each chunk after the split starts with a nested class name, e.g. attr {, and a leading
        // chunk starting with package is skipped. Fields must sit on one line as public static
        // final int name = value;.
        for (String body : java.split("static final class ")) {
            String type = body.split("\\W", 2)[0];
            if (body.startsWith("package")) continue;
            Matcher f = field.matcher(body);
            while (f.find()) {
                String key = type + "/" + f.group(2);
                checked.put(key, f.group(3).trim());
                // Every field is drift-checked, but only non-styleable ints are pinned, since
                // styleable ints are array indexes rather than resource ids.
                if (f.group(1).equals("int") && !type.equals("styleable")) pinned.put(key, f.group(3).trim());
            }
        }
    }

    // R field name -> resource name where they differ (dots), and the enum values that aapt turns into ids
    static Map<String, String> resourceNames(Path res) throws IOException {
        Map<String, String> m = new HashMap<>();
        // Captures the tag, the name and an optional type= after the name. For example, an item
        // named x with type id gives id/x, and a style named Theme.App gives style/Theme_App.
        Pattern p = Pattern.compile("<(style|item|string|color|dimen|attr|enum|declare-styleable)\\b[^>]*?name=\"([^\"]+)\"(?:[^>]*?type=\"(\\w+)\")?");
        try (Stream<Path> w = Files.walk(res)) {
            for (Path f : w.filter(x -> x.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher x = p.matcher(Files.readString(f));
                while (x.find()) {
                    String type = x.group(3) != null ? x.group(3) : x.group(1);
                    m.put(type + "/" + x.group(2).replace('.', '_'), x.group(2));
                }
            }
        }
        return m;
    }

    /**
     * '0x7f040005' gives 2130968581, '{ 0x1, 2 }' gives {1,2}, and empty braces give {}.
     */
    static String normalize(String v) {
        v = v.trim();
        if (v.startsWith("{")) {
            String in = v.replaceAll("[{}\\s]", "");
            return in.isEmpty() ? "{}" : Arrays.stream(in.split(",")).map(x -> String.valueOf(Integer.decode(x))).collect(Collectors.joining(",", "{", "}"));
        }
        return String.valueOf(Integer.decode(v));
    }

    // ColorStateListItem reads android:lStar (API 31), which the API-29 framework-res lacks (BUILD.md)
    static void patchLStar(Map<String, Sym> byName) {
        Sym arr = byName.get("styleable/ColorStateListItem");
        // Acts only when the array exists and has no lStar child, so a second call changes
        // nothing.
        if (arr == null || byName.containsKey("styleable/ColorStateListItem_android_lStar")) return;
        List<String[]> children = new ArrayList<>();
        for (Sym s : byName.values())
            if (s.kind.equals("int") && s.type.equals("styleable") && s.name.startsWith("ColorStateListItem_"))
                children.add(new String[]{s.name, ids(arr.value).get(Integer.parseInt(s.value.trim())).toString()});
        children.add(new String[]{"ColorStateListItem_android_lStar", String.valueOf(LSTAR)});
        // Sorting by ascending unsigned id fixes each child's new index. For example, with two
        // framework ids below LSTAR and one 0x7f id, lStar takes index 2 and the app attribute
        // moves from 2 to 3.
        children.sort(Comparator.comparingLong(c -> Integer.toUnsignedLong(Integer.parseInt(c[1]))));
        List<String> vals = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            byName.put("styleable/" + children.get(i)[0], new Sym("int", "styleable", children.get(i)[0], String.valueOf(i)));
            vals.add(String.format("0x%08x", Integer.parseInt(children.get(i)[1])));
        }
        byName.put("styleable/ColorStateListItem", new Sym("int[]", "styleable", "ColorStateListItem", "{ " + String.join(", ", vals) + " }"));
    }

    static List<Integer> ids(String arr) {
        String in = arr.replaceAll("[{}\\s]", "");
        return in.isEmpty() ? List.of() : Arrays.stream(in.split(",")).map(Integer::decode).toList();
    }

    /**
     * Writes one R.java per package, with nested classes sorted by type and fields sorted by name.
     * Values are copied as text, and a name missing from the table becomes int 0, even if it was
     * an array.
     */
    static void writeR(Path rOut, String pkg, Set<String> names, Map<String, Sym> table) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String n : names) {
            String type = n.split("/")[0], name = n.split("/")[1];
            Sym s = table.get(n);
            String decl = s != null && s.kind.equals("int[]") ? "int[] " + name + " = " + s.value
                    : "int " + name + " = " + (s != null ? s.value.trim() : "0");
            types.computeIfAbsent(type, k -> new StringBuilder()).append("    public static final ").append(decl).append(";\n");
        }
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> b.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.append("}\n"));
    }

    // ---------------------------------------------------------------- type swap in the compiled resources
    static int swap(int id) {
        if (id >>> 24 != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // Exchanges type bytes 1 and 4, so 0x7f010003 becomes 0x7f040003 and back again. Because
        // it is its own inverse, it serves both public.xml and the fix-up after aapt.
        return t == SWAP_A ? (id & 0xff00ffff) | (SWAP_B << 16) : t == SWAP_B ? (id & 0xff00ffff) | (SWAP_A << 16) : id;
    }

    static String swapText(String v) {
        // Parsing as long and then casting lets ids at or above 0x80000000 through without
        // overflow.
        return Pattern.compile("0x[0-9a-f]{8}").matcher(v).replaceAll(m -> String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
    }

    static void swapApk(Path apk) throws IOException {
        // The package is written beside the original and then moved over it, so a failure leaves
        // resources.ap_ unchanged.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] d = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
                // Other .xml entries are patched only when they are binary, meaning the first
                // chunk has type 3 and header size 8; plain-text XML is left alone. All edits are
                // in place, so lengths do not change.
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (e.getName().endsWith(".xml") && d.length > 8 && b.getInt(0) == 0x00080003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // STORED entries need their size and CRC set before putNextEntry; for deflated
                // entries the stream computes them.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(d);
                    n.setSize(d.length);
                    n.setCompressedSize(d.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(d);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapRef(ByteBuffer b, int at) { b.putInt(at, swap(b.getInt(at))); }

    // Res_value: size u16, res0 u8, dataType u8, data u32; references and attribute references carry ids
    static void swapValue(ByteBuffer b, int at) {
        // Types 1, 2, 7 and 8 are references and attribute references, dynamic or not. Strings,
        // numbers and colors are left untouched.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapRef(b, at + 4);
    }

    static void swapTable(ByteBuffer b) {
        for (int p = b.getShort(2) & 0xffff; p < b.capacity(); p += b.getInt(p + 4)) {
            if ((b.getShort(p) & 0xffff) != 0x0200) continue;
            int pkgHeader = b.getShort(p + 2) & 0xffff, pkgSize = b.getInt(p + 4);
            // The type string pool offset sits at byte 268 of the package header. Entry k-1 of the
            // pool's offset array names type k, so swapping entries 0 and 3 exchanges the names of
            // types 1 and 4.
            int pool = p + b.getInt(p + 268), offsets = pool + (b.getShort(pool + 2) & 0xffff);
            int o1 = b.getInt(offsets + 4 * (SWAP_A - 1));
            b.putInt(offsets + 4 * (SWAP_A - 1), b.getInt(offsets + 4 * (SWAP_B - 1)));
            b.putInt(offsets + 4 * (SWAP_B - 1), o1);
            for (int c = p + pkgHeader; c < p + pkgSize; c += b.getInt(c + 4)) {
                int type = b.getShort(c) & 0xffff;
                // Only type spec and type chunks carry the type id, at byte 8; spec chunks need
                // nothing beyond that.
                if (type != 0x0201 && type != 0x0202) continue;
                int id = b.get(c + 8) & 0xff;
                b.put(c + 8, (byte) (id == SWAP_A ? SWAP_B : id == SWAP_B ? SWAP_A : id));
                if (type == 0x0202) continue;
                // The entry count is at byte 12 and entry data starts at the offset stored at byte
                // 16. One u32 offset per entry follows the header, and -1 means no entry in this
                // configuration.
                int header = b.getShort(c + 2) & 0xffff, count = b.getInt(c + 12), start = c + b.getInt(c + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(c + header + 4 * i);
                    if (off == -1) continue;
                    int e = start + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 1) == 0) { swapValue(b, e + size); continue; }
                    // A map entry, such as a style, has its parent reference at 8 and its item
                    // count at 12. Then come 12-byte items, each an attribute id plus a value, and
                    // both get swapped. For example, a style item for attr 0x7f010005 becomes
                    // 0x7f040005.
                    swapRef(b, e + 8);
                    for (int m = 0, n = b.getInt(e + 12); m < n; m++) {
                        swapRef(b, e + size + 12 * m);
                        swapValue(b, e + size + 12 * m + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        for (int c = b.getShort(2) & 0xffff; c < b.capacity(); c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff, header = b.getShort(c + 2) & 0xffff;
            if (type == 0x0180) {
                // The resource map chunk holds one attribute id per u32, and each is swapped.
                for (int i = c + header; i < c + b.getInt(c + 4); i += 4) swapRef(b, i);
            } else if (type == 0x0102) {
                // Attribute start, size and count sit at bytes 8, 10 and 12 of the extension. Each
                // attribute's typed value lies 12 bytes in, after namespace, name and raw value.
                int ext = c + header, start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
                for (int i = 0, n = b.getShort(ext + 12) & 0xffff; i < n; i++) swapValue(b, ext + start + size * i + 12);
            }
        }
    }
}
