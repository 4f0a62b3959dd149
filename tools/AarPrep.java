// Build helper run by maven-antrun-plugin in generate-sources (see pom.xml).
// Maven never puts an AAR's classes on a class path, and Debian's aapt (API 29) can't read newer
// library resources. This program:
//  1. unzips each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes),
//     with the old support-library names that Jetifier rewrites in an Android build rewritten the same way;
//  2. copies each AAR's res/ into target/aar-res/NNN, rewritten into a form that aapt 29 accepts;
//  3. runs aapt over src/main/res and the libraries' resources, writing R sources for the app and every
//     library package into target/generated-sources/r and the resource table into target/resources.apk;
//  4. writes Robolectric's test_config.properties.
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Turns the Android libraries listed in target/aar-main.txt and target/aar-test.txt into inputs a
 * plain Maven and Robolectric build can use, following one fixed path in main. Each main archive
 * has its manifest package recorded, its class jars unpacked with support names rewritten by
 * jetify, and its resources copied under a numbered directory. Test archives contribute classes
 * only. The copied resources, src/main/res and any res directory under stubs then feed two aapt
 * runs: one builds a package of framework attributes newer than framework-res, and one writes the
 * R sources and the resource table. All paths come from the static base and target that main sets
 * before calling any helper.
 */
public class AarPrep {
    /**
     * Passed as -I to every aapt run here, and dumped once by buildExtraAttrs to learn which
     * android: attributes it already defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set only by main; every helper resolves its paths from these two, so a helper called before
     * main sets them fails on null.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String appPackage = args[1];
        Path androidAll = Paths.get(args[2]);
        List<Path> mainAars = readList(target.resolve("aar-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aar-test.txt")));
        // A library listed in both files is unpacked once, into target/classes.
        testAars.removeAll(mainAars);

        // The stamp is the two lists' printed form, so any added, removed or reordered archive
        // makes the next run unpack everything again.
        String stamp = mainAars + "|" + testAars;
        Path stampFile = target.resolve("aar-prep.stamp");
        // When the stamp matches, the class and resource copies from the last run are reused, but
        // manifests are still scanned and aapt still runs.
        boolean unpacked = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp);
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        int n = 0;
        for (Path aar : mainAars) {
            // n advances for every main archive, even one without resources, so a directory name
            // follows the archive's position: the third archive always gets "002".
            Path resOut = target.resolve("aar-res").resolve(String.format("%03d", n++));
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
                if (manifest != null) {
                    // An AAR's manifest is plain text XML, so a regex over its UTF-8 text is
                    // enough to find the package attribute.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, manifest));
                    if (m.find()) packages.add(m.group(1));
                }
                if (!unpacked) {
                    unpackClasses(zip, target.resolve("classes"), true);
                    if (Files.isDirectory(resOut)) {
                        try (Stream<Path> s = Files.walk(resOut)) {
                            // Reverse path order deletes files before the directories holding
                            // them, emptying the old copy before copyRes writes the new one.
                            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
                        }
                    }
                    copyRes(zip, resOut);
                }
            }
            // copyRes creates directories only for entries it keeps, so an archive without usable
            // resources adds no -S directory.
            if (Files.isDirectory(resOut)) resDirs.add(resOut);
        }
        if (!unpacked) {
            for (Path aar : testAars) {
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    unpackClasses(zip, target.resolve("test-classes"), true);
                }
            }
            // Runs only on fresh copies, because macro definitions are stripped in place and a
            // reused copy has none left to collect.
            inlineMacros(resDirs);
        }
        Files.writeString(target.resolve("aar-res-dirs.txt"),
                resDirs.stream().map(Path::toString).collect(Collectors.joining("\n")) + "\n");

        // Rebuilt on every run, because src/main/res can start using a newer attribute without any
        // library changing.
        Path extraApk = buildExtraAttrs(resDirs, androidAll);
        packages.addAll(ownPackagesUsingR());
        // The app's own R is already written through --custom-package, so listing it again as an
        // extra package would duplicate it.
        packages.remove(appPackage);
        runAapt(appPackage, resDirs, packages, extraApk);
        // Written only after aapt succeeds, so a failed run unpacks everything again next time.
        if (!unpacked) Files.writeString(stampFile, stamp);

        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.apk") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * Splits the classpath-style list on the platform path separator and keeps entries ending in
     * .aar; a missing or blank file gives an empty list.
     */
    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        return Arrays.stream(text.split(File.pathSeparator)).map(String::trim).filter(s -> s.endsWith(".aar"))
                .map(Paths::get).collect(Collectors.toList());
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Old support-library classes that the libraries' bytecode names (found by scanning the unpacked classes for
     * android/support/ names) and the AndroidX classes the Android build's Jetifier gives them. Names that an AndroidX
     * library itself defines under android/support (core's AIDL interfaces, ResultReceiver) are not in the table and
     * stay; a nested class follows its outer class (the name pattern stops at its '$').
     */
    static final Map<String, String> JETIFY = new HashMap<>();
    static {
        // Each name maps to the same simple name under androidx/annotation.
        for (String a : new String[] {"CheckResult", "ColorInt", "ColorRes", "DrawableRes", "FloatRange", "IdRes",
                "NonNull", "Nullable", "RequiresApi", "RestrictTo", "VisibleForTesting"})
            JETIFY.put("android/support/annotation/" + a, "androidx/annotation/" + a);
        String[][] classes = {
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/animation/FastOutSlowInInterpolator",
                "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"}};
        for (String[] c : classes) JETIFY.put(c[0], c[1]);
    }
    /**
     * The character class excludes '$', ';' and '.', so in
     * "Landroid/support/v4/app/Fragment$SavedState;" only "android/support/v4/app/Fragment"
     * matches; it becomes "androidx/fragment/app/Fragment" and "$SavedState;" stays.
     */
    static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[\\w/]+");

    /** Rewrites the class file's constant-pool strings by JETIFY; the rest of the file refers to the pool by index only. */
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Copies the magic number and the minor and major version unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The pool count is one more than the number of slots, and slot 0 is unused, hence the
        // loop from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use the same length-prefixed modified UTF-8 as
                    // class-file Utf8 entries, so a renamed string only changes that entry's byte
                    // length.
                    String text = in.readUTF(), renamed = text;
                    if (text.contains("android/support/")) {
                        Matcher m = SUPPORT_NAME.matcher(text);
                        StringBuffer sb = new StringBuffer();
                        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(JETIFY.getOrDefault(m.group(), m.group())));
                        m.appendTail(sb);
                        renamed = sb.toString();
                    }
                    changed |= !renamed.equals(text);
                    out.writeUTF(renamed);
                    break;
                }
                // Long and double entries fill two pool slots, so the index skips the next one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, string, method type, module and package entries each hold one two-byte
                // index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // A method handle entry is a one-byte kind followed by a two-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Integer, float, the three member references, name-and-type and both dynamic
                // entries are four bytes each.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                default: throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Returning the input array when nothing was renamed avoids rebuilding the class.
        if (!changed) return b;
        // Everything after the pool refers to it by index only, so it is copied verbatim.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static void unpackClasses(ZipFile aar, Path out, boolean jetify) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String name = e.getName();
            // Only classes.jar and jars under libs/ are unpacked; all other archive entries are
            // handled by copyRes or ignored.
            if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(e))) {
                    ZipEntry j;
                    while ((j = jar.getNextEntry()) != null) {
                        String jn = j.getName();
                        // Jar manifests and signature files are skipped, so only class files and
                        // other resources land in the shared output tree.
                        if (j.isDirectory() || jn.startsWith("META-INF/") && (jn.endsWith(".SF")
                                || jn.endsWith(".RSA") || jn.endsWith(".DSA") || jn.endsWith("MANIFEST.MF"))) continue;
                        Path p = out.resolve(jn).normalize();
                        // An entry whose normalized path leaves the output directory, for example
                        // one containing "..", is skipped.
                        if (!p.startsWith(out)) continue;
                        Files.createDirectories(p.getParent());
                        // A later jar's file with the same name replaces an earlier one, whether
                        // written by Files.write or by copy.
                        if (jetify && jn.endsWith(".class")) Files.write(p, jetify(jar.readAllBytes()));
                        else Files.copy(jar, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /**
     * Matches a trailing API qualifier: "values-v31" yields 31, while "values-night" has none and
     * is kept.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");

    static void copyRes(ZipFile aar, Path out) throws IOException {
        for (ZipEntry e : Collections.list(aar.entries())) {
            String name = e.getName();
            if (!name.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = name.split("/");
            if (parts.length != 3) continue;
            Matcher v = VERSION.matcher(parts[1]);
            // Directories qualified for API 30 or higher are dropped entirely, so "values-v29" is
            // kept and "layout-v30" is not.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path p = out.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(p.getParent());
            if (!name.endsWith(".xml")) {
                try (InputStream in = aar.getInputStream(e)) {
                    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                }
                continue;
            }
            String xml = read(aar, e);
            if (parts[1].startsWith("values")) xml = rewriteValues(xml);
            else xml = xml.replace("\"@id/", "\"@+id/");
            Files.writeString(p, xml);
        }
    }

    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>");
    /**
     * Within one declare-styleable block, strips format from android: attributes: <attr
     * name="android:textSize" format="dimension"/> becomes <attr name="android:textSize"/>.
     */
    static String dropFormats(String styleable) {
        Matcher a = ANDROID_ATTR.matcher(styleable);
        StringBuffer sb = new StringBuffer();
        while (a.find()) a.appendReplacement(sb, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        a.appendTail(sb);
        return sb.toString();
    }

    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");

    static String rewriteValues(String xml) {
        // A bare <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        Matcher m = STYLEABLE.matcher(xml);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(dropFormats(m.group())));
        m.appendTail(sb);
        xml = sb.toString();
        // A percentage dimen such as <dimen name="w">50%</dimen> becomes <item type="dimen"
        // name="w" format="fraction">50%</item>.
        xml = PERCENT_DIMEN.matcher(xml).replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
        return xml;
    }

    /**
     * Captures one macro definition and the whitespace after it, so removing it leaves no blank
     * line.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");

    static void inlineMacros(List<Path> resDirs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls = new ArrayList<>();
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(xmls::add);
            }
        }
        // First pass collects every macro across all libraries and strips the definitions; a name
        // defined twice keeps the value read last, and values are trimmed.
        for (Path p : xmls) {
            String xml = Files.readString(p);
            if (!xml.contains("<macro")) continue;
            Matcher m = MACRO.matcher(xml);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(p, MACRO.matcher(xml).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        for (Path p : xmls) {
            String xml = Files.readString(p);
            if (!xml.contains("@macro/")) continue;
            // Longest names are replaced first, so with macros "m" and "m_dark", "@macro/m_dark"
            // is not turned into m's value followed by "_dark".
            for (Map.Entry<String, String> e : macros.entrySet().stream()
                    .sorted((a, b) -> b.getKey().length() - a.getKey().length()).collect(Collectors.toList()))
                xml = xml.replace("@macro/" + e.getKey(), e.getValue());
            Files.writeString(p, xml);
        }
    }

    // Attributes newer than Debian's framework-res (API 29) get their real ids from android-all, in a second
    // framework package built with aapt -x that aapt reads beside framework-res.
    static Path buildExtraAttrs(List<Path> resDirs, Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // The output is read in full before waitFor, so aapt cannot block on a full pipe.
        Matcher km = Pattern.compile("android:attr/(\\w+)").matcher(new String(dump.getInputStream().readAllBytes()));
        dump.waitFor();
        while (km.find()) known.add(km.group(1));
        Set<String> used = new TreeSet<>();
        List<Path> roots = new ArrayList<>(resDirs);
        roots.add(base.resolve("src/main/res"));
        // Attribute use is gathered from the same directories that runAapt passes to aapt.
        roots.addAll(stubResDirs());
        Pattern use = Pattern.compile("android:(\\w+)");
        for (Path dir : roots) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = use.matcher(Files.readString(p));
                    while (m.find()) used.add(m.group(1));
                }
            }
        }
        // What remains is every android: name that framework-res lacks, which may include names
        // that are not attributes.
        used.removeAll(known);
        Map<String, Integer> ids = new TreeMap<>();
        // A null parent makes lookups search only the android-all jar, and forName with false
        // avoids running its static initializers.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, loader);
            for (String name : used) {
                try {
                    Field f = attr.getField(name);
                    // getInt(null) reads the static constant holding the attribute's framework id.
                    ids.put(name, f.getInt(null));
                } catch (NoSuchFieldException ignored) {
                    // not an attribute (an element or a value such as android:id in a style name)
                }
            }
        }
        Path dir = target.resolve("extra-attrs");
        Path apk = target.resolve("extra-attrs.apk");
        Path values = dir.resolve("res/values");
        Files.createDirectories(values);
        StringBuilder attrs = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            // Each attribute accepts every format, since only its name and id matter when the
            // app's resources are resolved.
            attrs.append("  <attr name=\"").append(e.getKey())
                    .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
            // public.xml pins each attribute to its id from android-all, written in hex with a 0x
            // prefix.
            pub.append("  <public type=\"attr\" name=\"").append(e.getKey()).append("\" id=\"0x")
                    .append(Integer.toHexString(e.getValue())).append("\"/>\n");
        }
        Files.writeString(values.resolve("attrs.xml"), attrs + "</resources>\n");
        Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
        // The package is "android", so these attributes are looked up as android: names beside
        // framework-res.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        exec(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", FRAMEWORK, "-F", apk.toString()));
        return apk;
    }

    // Own packages whose code names R (each gets its own copy of the app's R, as the Android build gives it).
    static Set<String> ownPackagesUsingR() throws IOException {
        Set<String> out = new TreeSet<>();
        // A file importing "a.b.R" adds package a.b.
        Pattern imp = Pattern.compile("^import ([\\w.]+)\\.R;?\\s*$", Pattern.MULTILINE);
        Pattern pkg = Pattern.compile("^package ([\\w.]+)", Pattern.MULTILINE);
        // The lookbehind rejects "android.R.id." and names ending in R such as "MyR.id.", so only
        // an unqualified R counts.
        Pattern bare = Pattern.compile("(?<![\\w.])R\\.(id|layout|string|color|dimen|drawable|mipmap|style|array|raw|xml|menu|anim|styleable|attr|font|plurals|integer|bool)\\.");
        for (String root : List.of("src/main/java", "stubs")) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java"))
                        .collect(Collectors.toList())) {
                    String code = Files.readString(p);
                    Matcher m = imp.matcher(code);
                    boolean imported = false;
                    while (m.find()) {
                        out.add(m.group(1));
                        imported = true;
                    }
                    // A file that uses R without importing one gets its own package added.
                    if (!imported && bare.matcher(code).find()) {
                        Matcher pm = pkg.matcher(code);
                        if (pm.find()) out.add(pm.group(1));
                    }
                }
            }
        }
        // Framework packages are dropped, since android.R comes from the platform.
        out.removeIf(p -> p.startsWith("android.") || p.equals("android"));
        return out;
    }

    static void runAapt(String appPackage, List<Path> resDirs, Set<String> packages, Path extraApk) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        // Old R sources are deleted first, so a package no longer listed loses its R.
        if (Files.isDirectory(gen)) {
            try (Stream<Path> s = Files.walk(gen)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        Path res = base.resolve("src/main/res");
        // With aapt, the first -S directory that defines a resource wins, so the app's resources
        // override those from stubs, which override the libraries'.
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (Path d : stubResDirs()) cmd.addAll(List.of("-S", d.toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // --extra-packages writes a copy of the app's R for each listed package, joined with ':'.
        cmd.addAll(List.of("-I", FRAMEWORK, "-I", extraApk.toString(), "--custom-package", appPackage,
                "--extra-packages", String.join(":", packages), "-J", gen.toString(),
                "-F", target.resolve("resources.apk").toString()));
        exec(cmd);
    }

    // Resources that a stand-in in stubs/ brings with it (stubs/<package>/res).
    static List<Path> stubResDirs() throws IOException {
        Path stubs = base.resolve("stubs");
        if (!Files.isDirectory(stubs)) return List.of();
        try (Stream<Path> s = Files.walk(stubs)) {
            // Every directory named res anywhere under stubs is used; sorting keeps the -S order
            // stable between runs.
            return s.filter(p -> Files.isDirectory(p) && p.getFileName().toString().equals("res")).sorted()
                    .collect(Collectors.toList());
        }
    }

    static void exec(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read before waitFor so the process never stalls on a full pipe, and stderr is
        // merged in so error text is included.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        if (rc != 0) {
            // The full output is saved to a file, while stderr shows at most 20000 characters and
            // the build then stops with an exception.
            Files.writeString(target.resolve("aapt-errors.txt"), out);
            System.err.println(out.length() > 20000 ? out.substring(0, 20000) : out);
            throw new IllegalStateException("aapt failed (" + rc + "), see target/aapt-errors.txt");
        }
    }
}
