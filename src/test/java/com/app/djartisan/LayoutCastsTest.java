/*
 * Walks every Java file under src/main/java and checks it against the app's layouts, gathering all
 * mismatches for one assertion at the end. Binding classes in a databinding package are only
 * inflated through their static inflate method. Other files have their layout names and view
 * lookups pulled out by regular expressions. Each lookup's id is then sought in every distinct
 * layout the file names, and its simple type is resolved by type().
 */
package com.app.djartisan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout a source file names (item, dialog, fragment and screen layouts) inflates, and each view the
 * file looks up (findViewById into a cast, a typed field or local, ButterKnife's typed finds) has, in one of
 * those layouts, the class the file takes it as; the view-binding classes are inflated and bound as the
 * screens and adapters do.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutCastsTest {
    /**
     * Group 1 is the layout's resource name, later resolved with getIdentifier.
     */
    private static final Pattern LAYOUT = Pattern.compile("R\\.layout\\.(\\w+)");
    private static final Pattern IMPORT = Pattern.compile("import ([\\w.]+\\.(\\w+));");
    /**
     * A capitalized type with optional generic arguments, then one or more comma-separated names
     * before ; or =. For example, "TextView title, count;" gives TextView and "title, count".
     */
    private static final Pattern DECLARED = Pattern.compile("\\b([A-Z]\\w*)(?:<[^;=()]*?>)?\\s+(\\w+(?:\\s*,\\s*\\w+)*)\\s*(?=[;=])");
    /**
     * Group 1 is the cast type and group 2 the id; qualifiers such as "getView()." may come before
     * the find.
     */
    private static final Pattern CAST = Pattern.compile("\\(\\s*(\\w+)\\s*\\)\\s*(?:\\w+(?:\\(\\))?\\.)*findView(?:ById)?\\(R\\.id\\.(\\w+)\\)");
    /**
     * An uncast lookup assigned to a variable; its type comes from the variable's declaration
     * through DECLARED.
     */
    private static final Pattern ASSIGNED = Pattern.compile("(\\w+)\\s*=\\s*(?:\\w+(?:\\(\\))?\\.)*findView(?:ById)?\\(R\\.id\\.(\\w+)\\)");
    /**
     * ButterKnife's typed finds: group 1 is the id and group 2 the class's simple name.
     */
    private static final Pattern BUTTERKNIFE = Pattern.compile("(?:AsType|castView)\\([^,]+,\\s*R\\.id\\.(\\w+),\\s*\"[^\"]*\",\\s*(\\w+)\\.class\\)");

    /**
     * The app theme lets layouts that read theme attributes inflate.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Shared by all files, so one failing file doesn't hide the others.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyLookedUpViewHasTheClassTheCodeCastsItTo() throws Exception {
        try (Stream<Path> files = Files.walk(new File("src/main/java").toPath())) {
            files.filter(p -> p.toString().endsWith(".java")).forEach(this::check);
        }
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    private void check(Path path) {
        try {
            String code = Files.readString(path);
            String name = path.getFileName().toString();
            // For example, src/main/java/com/app/djartisan/databinding/X.java gives
            // com.app.djartisan.databinding.
            String pkg = path.getParent().toString().replace("src/main/java/", "").replace('/', '.');
            if (pkg.endsWith(".databinding")) {
                Class.forName(pkg + "." + name.replace(".java", "")).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, LayoutInflater.from(context), new FrameLayout(context), false);
                return;
            }
            String layouts = code;
            // A _ViewBinding names no layouts, so they come from its owning class. Cutting at the
            // first '$' or '_' turns Foo$Holder_ViewBinding.java into Foo.java.
            if (name.endsWith("_ViewBinding.java")) {
                layouts = Files.readString(path.resolveSibling(name.replaceAll("[$_].*", ".java")));
            }
            Map<String, String> imports = new HashMap<>();
            for (Matcher m = IMPORT.matcher(code); m.find(); ) imports.put(m.group(2), m.group(1));
            List<String[]> lookups = new ArrayList<>();
            for (Matcher m = CAST.matcher(code); m.find(); ) lookups.add(new String[]{m.group(2), m.group(1)});
            for (Matcher m = BUTTERKNIFE.matcher(code); m.find(); ) lookups.add(new String[]{m.group(1), m.group(2)});
            for (Matcher m = ASSIGNED.matcher(code); m.find(); ) {
                String type = null;
                // The last declaration before the assignment that holds the name as a whole token
                // wins, so "title" fits "subtitle, title" but not "subtitle". With no such
                // declaration the lookup is skipped.
                for (Matcher d = DECLARED.matcher(code.substring(0, m.end())); d.find(); ) {
                    if (d.group(2).matches("(.*\\W)?" + m.group(1) + "(\\W.*)?")) type = d.group(1);
                }
                if (type != null) lookups.add(new String[]{m.group(2), type});
            }
            List<View> roots = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Matcher m = LAYOUT.matcher(layouts); m.find(); ) {
                // A name with no layout resource gives 0 and is skipped, as is a name already
                // inflated.
                int id = context.getResources().getIdentifier(m.group(1), "layout", context.getPackageName());
                if (id != 0 && !names.contains(m.group(1))) {
                    names.add(m.group(1));
                    roots.add(LayoutInflater.from(context).inflate(id, new FrameLayout(context), true));
                }
            }
            for (String[] lookup : lookups) {
                Class<?> type = type(lookup[1], imports, pkg);
                int id = context.getResources().getIdentifier(lookup[0], "id", context.getPackageName());
                List<String> wrong = new ArrayList<>();
                boolean fits = false;
                for (int i = 0; i < roots.size() && type != null && id != 0; i++) {
                    View view = roots.get(i).findViewById(id);
                    if (view != null && type.isInstance(view)) fits = true;
                    else if (view != null) wrong.add(names.get(i) + " " + lookup[0] + ": " + view.getClass().getName() + " taken as " + type.getName() + " in " + name);
                }
                // A lookup passes if any layout holds the id with a fitting class, and clashes
                // elsewhere are reported only when none fits. An id found in no layout, or an
                // unresolved type, reports nothing.
                if (!fits) faults.addAll(wrong);
            }
        } catch (Throwable e) {
            // Unwraps one level, such as the InvocationTargetException from the reflective
            // inflate, so the real error is shown.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            faults.add(path.getFileName() + ": " + cause);
        }
    }

    /**
     * Tries the import, the file's own package, then android.widget, android.view and
     * android.webkit. Passing initialize false skips static initializers, and null means no
     * candidate loaded.
     */
    private static Class<?> type(String name, Map<String, String> imports, String pkg) {
        for (String candidate : new String[]{imports.get(name), pkg + "." + name, "android.widget." + name, "android.view." + name, "android.webkit." + name}) {
            try {
                if (candidate != null) return Class.forName(candidate, false, LayoutCastsTest.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // not this one
            }
        }
        return null;
    }
}
