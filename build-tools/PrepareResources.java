import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step (Maven runs it in generate-sources): unpacks the AndroidX/Material AARs, rewrites the
 * resource constructs that Debian's aapt 10 rejects, runs aapt over the app's and the libraries'
 * resources (R.java, R.txt, resources.ap_), then writes each library's R class with the app's ids.
 *
 * Arguments: the project's folder, the build folder, the AAR files separated by commas.
 */
public class PrepareResources {
    /**
     * A file whose rewritten text still contains this namespace has inline aapt:attr elements,
     * which are then moved out into files of their own.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** Libraries whose resources override others: dependents before their dependencies. */
    static final List<String> FIRST = List.of("material-", "appcompat-1", "appcompat-resources-");

    /**
     * Macros are gathered from every library before any file is rewritten. This lets a reference
     * resolve when its macro is defined in another library.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aar");
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        // With no third argument no library is used. Blank pieces from stray commas are dropped.
        for (String part : args.length > 2 ? args[2].split(",") : new String[0]) {
            if (!part.isBlank()) {
                aars.add(Paths.get(part.trim()));
            }
        }
        // List.sort is stable, so libraries matching no FIRST prefix keep their argument order
        // behind the ranked ones. The same order decides the -S folder order passed to aapt.
        aars.sort((a, b) -> rank(a) - rank(b));
        List<Path> libraries = new ArrayList<>();
        for (Path aar : aars) {
            // The folder is named after the file without ".aar", so two AARs with the same file
            // name share one folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            // .done is written only after unpack returns, so a run that failed halfway unpacks
            // again. While .done exists, the jars' classes are not copied into classes again
            // either.
            if (!Files.exists(dir.resolve(".done"))) {
                unpack(aar, dir, classes);
                Files.writeString(dir.resolve(".done"), "");
            }
            libraries.add(dir);
        }
        // With putIfAbsent, a macro defined by two libraries keeps the value from the earlier,
        // higher-ranked one.
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path dir : libraries) {
            collectMacros(dir.resolve("res"), macros);
        }
        // A TreeSet, so ids.xml lists each id once and in the same order on every run.
        Set<String> ids = new TreeSet<>();
        for (Path dir : libraries) {
            Path res = dir.resolve("res");
            // .rewritten stops a second run from rewriting files again. Ids are still collected
            // every run, including from files extracted earlier.
            if (Files.isDirectory(res) && !Files.exists(dir.resolve(".rewritten"))) {
                rewrite(res, macros);
                Files.writeString(dir.resolve(".rewritten"), "");
            }
            collectIds(res, ids);
        }
        // The app's references are included too, so every id named with @id/ or @+id/ anywhere
        // gets an item in ids.xml.
        collectIds(base.resolve("src/main/res"), ids);
        Path idsRes = unpacked.resolve("_ids/res");
        Files.createDirectories(idsRes.resolve("values"));
        StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        Files.writeString(idsRes.resolve("values/ids.xml"), idXml.append("</resources>\n").toString());

        Path aaptOut = target.resolve("aapt");
        Path rSources = target.resolve("generated-sources/r");
        Files.createDirectories(aaptOut);
        Files.createDirectories(rSources);
        // -m with -J writes R.java, and --output-text-symbols writes the R.txt that
        // writeLibraryRClasses reads. android-all-14.jar must already be in aaptOut.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", aaptOut.resolve("android-all-14.jar").toString(), "-J", rSources.toString(),
                "--output-text-symbols", aaptOut.toString(), "-F", aaptOut.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            command.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        // The -S order is the app first, then the libraries in ranked order, then ids.xml last;
        // aapt takes the first match from the left.
        command.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path dir : libraries) {
            if (Files.isDirectory(dir.resolve("res"))) {
                command.addAll(List.of("-S", dir.resolve("res").toString()));
            }
        }
        command.addAll(List.of("-S", idsRes.toString()));
        // aapt's messages go to the build log. Any nonzero exit stops the build before any library
        // R class is written.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        writeLibraryRClasses(libraries, aaptOut.resolve("R.txt"), rSources);
    }

    /**
     * Returns the index of the first FIRST prefix that matches, or FIRST.size() when none does.
     * For example, appcompat-resources-….aar does not match "appcompat-1", so it ranks 2; an
     * unlisted library ranks 3.
     */
    static int rank(Path aar) {
        String name = aar.getFileName().toString();
        for (int i = 0; i < FIRST.size(); i++) {
            if (name.startsWith(FIRST.get(i))) {
                return i;
            }
        }
        return FIRST.size();
    }

    /**
     * Only res/, R.txt and AndroidManifest.xml are kept in the library folder. Class jars are
     * expanded straight into classes, where a later library's class replaces an earlier one with
     * the same path.
     */
    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The nested jar is read from the open AAR stream. unzip does not close its
                    // wrapper, so the outer stream's next getNextEntry still works.
                    unzip(zip, classes);
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * META-INF entries are skipped, except META-INF/services, which keeps service-loader
     * registrations among the classes.
     */
    static void unzip(InputStream jar, Path classes) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            if (entry.isDirectory() || entry.getName().startsWith("META-INF/")
                    && !entry.getName().startsWith("META-INF/services/")) {
                continue;
            }
            Path out = classes.resolve(entry.getName());
            Files.createDirectories(out.getParent());
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * A missing folder gives an empty list. Results are sorted, so files are processed in the same
     * order on every run.
     */
    static List<Path> xmlFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) {
            return List.of();
        }
        try (Stream<Path> files = Files.walk(res)) {
            return files.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Matches only a name in double quotes and a value containing no '<'.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    /**
     * Only files in folders whose names start with "values" are searched for macros.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path file : xmlFiles(res)) {
            if (file.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(Files.readString(file));
                while (m.find()) {
                    macros.putIfAbsent(m.group(1), m.group(2).trim());
                }
            }
        }
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    static void collectIds(Path res, Set<String> ids) throws IOException {
        for (Path file : xmlFiles(res)) {
            Matcher m = ID_REF.matcher(Files.readString(file));
            while (m.find()) {
                ids.add(m.group(1));
            }
        }
    }

    static void rewrite(Path res, Map<String, String> macros) throws Exception {
        for (Path file : xmlFiles(res)) {
            String text = Files.readString(file);
            String out = text;
            // Up to five passes, so a macro whose value refers to another macro still resolves. A
            // chain deeper than five levels stays as written.
            for (int i = 0; i < 5 && out.contains("@macro/"); i++) {
                for (Map.Entry<String, String> macro : macros.entrySet()) {
                    // A reference must end at a quote or '<'. This keeps @macro/a from matching
                    // inside @macro/ab.
                    out = out.replace("@macro/" + macro.getKey() + "\"", macro.getValue() + "\"")
                            .replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<");
                }
            }
            // Definitions are dropped only after all their uses have been replaced.
            out = MACRO.matcher(out).replaceAll("");
            // These turn the shorthand forms into item elements. For example, <dimen
            // name="x">50%</dimen> becomes an item of type dimen with format fraction.
            out = out.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            out = out.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // This applies only in files with styleables. Both attribute orders are handled, and
            // attrs without the android: prefix keep their format.
            if (out.contains("declare-styleable")) {
                out = out.replaceAll("(<attr name=\"android:[A-Za-z]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z]+\")", "<attr $1");
            }
            // A file is written only when its text changed, so untouched files keep their
            // timestamps.
            if (!out.equals(text)) {
                Files.writeString(file, out);
            }
            // Extraction reparses the file from disk, which is why the rewritten text must be
            // written first.
            if (out.contains(AAPT_NS)) {
                extractInlineAttributes(file);
            }
        }
    }

    /** Moves each inline aapt:attr to its own file and points its parent's attribute at it. */
    static void extractInlineAttributes(Path file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(file.toFile());
        // The folder's leading lowercase letters are its type; the rest is kept as qualifiers. For
        // example, drawable-v21 gives "-v21".
        String qualifiers = file.getParent().getFileName().toString().replaceFirst("^[a-z]+", "");
        String stem = file.getFileName().toString().replaceAll("\\.xml$", "");
        // A one-element array, so all the recursive calls share one counter. Nested inline
        // attributes are extracted before their parent, so they get the lower numbers.
        int[] counter = {0};
        extract(doc.getDocumentElement(), file.getParent().getParent(), qualifiers, stem, counter, factory);
        Element root = doc.getDocumentElement();
        root.removeAttribute("xmlns:aapt");
        write(doc, file);
    }

    static void extract(Element element, Path res, String qualifiers, String stem, int[] counter,
                        DocumentBuilderFactory factory) throws Exception {
        // Element children are copied to a list first, because removing children while walking the
        // live NodeList would skip nodes.
        NodeList children = element.getChildNodes();
        List<Element> elements = new ArrayList<>();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                elements.add((Element) children.item(i));
            }
        }
        for (Element child : elements) {
            if (AAPT_NS.equals(child.getNamespaceURI()) && "attr".equals(child.getLocalName())) {
                // Only the first element child is used. An aapt:attr without one is simply
                // removed.
                Element content = null;
                for (Node n = child.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        content = (Element) n;
                        break;
                    }
                }
                element.removeChild(child);
                if (content == null) {
                    continue;
                }
                extract(content, res, qualifiers, stem, counter, factory);
                String type = typeOf(content.getTagName());
                String name = stem + "__inline_" + counter[0]++;
                Document own = factory.newDocumentBuilder().newDocument();
                Element copy = (Element) own.importNode(content, true);
                own.appendChild(copy);
                // The copy is a new root, so namespaces inherited in the source file must be
                // declared again. app is added only when an app: attribute appears in the copy.
                copy.setAttribute("xmlns:android", ANDROID_NS);
                if (copy.getAttribute("xmlns:app").isEmpty() && containsPrefix(copy, "app:")) {
                    copy.setAttribute("xmlns:app", "http://schemas.android.com/apk/res-auto");
                }
                // The new file goes next to the source's type folder. For example, a gradient
                // inside layout-v21/main.xml goes to drawable-v21/main__inline_0.xml.
                Path out = res.resolve(type + qualifiers).resolve(name + ".xml");
                Files.createDirectories(out.getParent());
                write(own, out);
                String attr = child.getAttribute("name");
                // setAttributeNS keeps an android: name in the android namespace; other names are
                // set as plain attributes.
                if (attr.startsWith("android:")) {
                    element.setAttributeNS(ANDROID_NS, attr, "@" + type + "/" + name);
                } else {
                    element.setAttribute(attr, "@" + type + "/" + name);
                }
            } else {
                extract(child, res, qualifiers, stem, counter, factory);
            }
        }
    }

    static boolean containsPrefix(Element element, String prefix) {
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            if (element.getAttributes().item(i).getNodeName().startsWith(prefix)) {
                return true;
            }
        }
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && containsPrefix((Element) n, prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any tag not listed, such as gradient or vector, is treated as a drawable.
     */
    static String typeOf(String tag) {
        switch (tag) {
            case "objectAnimator":
            case "animator":
            case "set":
            case "propertyValuesHolder":
                return "animator";
            case "pathInterpolator":
            case "linearInterpolator":
            case "accelerateInterpolator":
            case "decelerateInterpolator":
                return "interpolator";
            default:
                return "drawable";
        }
    }

    static void write(Document doc, Path file) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (var out = Files.newOutputStream(file)) {
            transformer.transform(new DOMSource(doc), new StreamResult(out));
        }
    }

    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    /** Each library gets PACKAGE/R.java with the symbols of its own R.txt and the app's final ids. */
    static void writeLibraryRClasses(List<Path> libraries, Path appSymbols, Path rSources) throws IOException {
        // R.txt lines are "type kind name value". For example, "int id foo 0x7f0b0012" is stored
        // under "id foo". The limit of 4 keeps an int[] value like "{ 0x1, 0x2 }" whole.
        Map<String, String> values = new LinkedHashMap<>();
        for (String line : Files.readAllLines(appSymbols, StandardCharsets.UTF_8)) {
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) {
                values.put(parts[1] + " " + parts[2], parts[3]);
            }
        }
        Set<String> written = new LinkedHashSet<>();
        for (Path dir : libraries) {
            Path symbols = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(symbols) || !Files.exists(manifest)) {
                continue;
            }
            Matcher m = PACKAGE.matcher(Files.readString(manifest));
            // Libraries sharing a package get one R class, built from the first in ranked order.
            if (!m.find() || !written.add(m.group(1))) {
                continue;
            }
            String pkg = m.group(1);
            Map<String, StringBuilder> types = new LinkedHashMap<>();
            for (String line : Files.readAllLines(symbols, StandardCharsets.UTF_8)) {
                String[] parts = line.split(" ", 4);
                if (parts.length < 4) {
                    continue;
                }
                // A symbol missing from the app's R.txt is left out. The Java type comes from the
                // library's line, the value from the app's.
                String value = values.get(parts[1] + " " + parts[2]);
                if (value == null) {
                    continue;
                }
                types.computeIfAbsent(parts[1], t -> new StringBuilder())
                        .append("        public static final ").append(parts[0]).append(' ').append(parts[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> type : types.entrySet()) {
                java.append("    public static final class ").append(type.getKey()).append(" {\n")
                        .append(type.getValue()).append("    }\n");
            }
            Path out = rSources.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n").toString());
        }
    }
}
