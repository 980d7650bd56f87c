/*
 * Stand-in for the container's command shell, which is not rebuilt here (see README.md): it
 * reads one command line at a time and runs the @Command class of that scope and name found in
 * the installed bundles.
 */
package stubs.container;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.karaf.shell.api.action.Action;
import org.apache.karaf.shell.api.action.Argument;
import org.apache.karaf.shell.api.action.Command;
import org.apache.karaf.shell.api.action.Option;
import org.apache.karaf.shell.api.action.lifecycle.Reference;
import org.apache.karaf.shell.api.console.Session;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;

/**
 * Runs lines of the form {@code scope:name [options] [arguments]}. While a command runs, an
 * empty line interrupts it. The end of the input ends the shell.
 */
final class Shell {

    /** Marks the end of the input in the queue of lines. */
    private static final String END = new String("end of input");

    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");

    private final BundleContext context;
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

    Shell(BundleContext context) {
        this.context = context;
    }

    void run(InputStream in) throws InterruptedException {
        Thread reader = new Thread(() -> read(in), "shell input");
        reader.setDaemon(true);
        reader.start();
        // lines typed while a command runs, run after it
        Deque<String> pending = new ArrayDeque<>();
        while (true) {
            String line = pending.isEmpty() ? lines.take() : pending.poll();
            if (line == END) {
                return;
            }
            if (line.isBlank()) {
                continue;
            }
            Thread command = new Thread(() -> execute(line), line);
            command.start();
            while (command.isAlive()) {
                String next = lines.poll(100, TimeUnit.MILLISECONDS);
                // An empty line or the end of the input interrupts the running command, where
                // Karaf's console uses Ctrl-C; any other line typed meanwhile is queued and runs
                // after the command ends.
                if (next == END || next != null && next.isBlank()) {
                    command.interrupt();
                }
                if (next != null && !next.isBlank()) {
                    pending.add(next);
                }
            }
        }
    }

    private void read(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } catch (IOException e) {
            System.err.println("Unable to read the input: " + e.getMessage());
        }
        lines.add(END);
    }

    private void execute(String line) {
        List<ServiceReference<?>> references = new ArrayList<>();
        Bundle bundle = null;
        try {
            List<String> tokens = new ArrayList<>();
            Matcher matcher = TOKEN.matcher(line);
            while (matcher.find()) {
                tokens.add(matcher.group(1) != null ? matcher.group(1)
                        : matcher.group(2) != null ? matcher.group(2) : matcher.group(3));
            }
            Class<?> type = null;
            for (Bundle candidate : context.getBundles()) {
                type = find(candidate, tokens.get(0));
                if (type != null) {
                    bundle = candidate;
                    break;
                }
            }
            if (type == null) {
                System.out.println("Command not found: " + tokens.get(0));
                return;
            }
            Action action = (Action) type.getDeclaredConstructor().newInstance();
            inject(action, bundle.getBundleContext(), tokens.subList(1, tokens.size()), references);
            Object result = action.execute();
            if (result != null) {
                System.out.println(result);
            }
        } catch (Exception e) {
            Throwable failure = e instanceof InvocationTargetException ? e.getCause() : e;
            System.out.println("Error executing command: " + failure.getMessage());
        } finally {
            for (ServiceReference<?> reference : references) {
                bundle.getBundleContext().ungetService(reference);
            }
            System.out.flush();
        }
    }

    /**
     * Returns the class of the bundle that is the {@code scope:name} command, or {@code null}.
     * Only bundles that import the shell API are searched.
     */
    private static Class<?> find(Bundle bundle, String scopeAndName) throws ClassNotFoundException {
        String imports = bundle.getHeaders().get(Constants.IMPORT_PACKAGE);
        // Commands are found by loading every class of each bundle that imports the shell API and
        // matching its @Command scope and name, whereas Karaf only looks at bundles that carry a
        // Karaf-Commands manifest header.
        if (imports == null || !imports.contains(Command.class.getPackageName())) {
            return null;
        }
        Enumeration<URL> entries = bundle.findEntries("/", "*.class", true);
        while (entries != null && entries.hasMoreElements()) {
            String path = entries.nextElement().getPath();
            Class<?> type = bundle.loadClass(path.substring(1, path.length() - ".class".length()).replace('/', '.'));
            Command command = type.getAnnotation(Command.class);
            if (command != null && scopeAndName.equals(command.scope() + ":" + command.name())) {
                return type;
            }
        }
        return null;
    }

    /**
     * Sets the {@link Reference}, {@link Option} and {@link Argument} fields of the command.
     */
    private static void inject(Action action, BundleContext context, List<String> tokens,
                               List<ServiceReference<?>> references) throws Exception {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = action.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        Map<String, Field> options = new HashMap<>();
        for (Field field : fields) {
            Option option = field.getAnnotation(Option.class);
            if (option != null) {
                options.put(option.name(), field);
                for (String alias : option.aliases()) {
                    options.put(alias, field);
                }
            }
        }
        List<String> arguments = new ArrayList<>();
        for (Iterator<String> it = tokens.iterator(); it.hasNext();) {
            String token = it.next();
            Field option = options.get(token);
            if (option == null && token.startsWith("-") && token.length() > 1) {
                throw new IllegalArgumentException("Unknown option " + token);
            } else if (option == null) {
                arguments.add(token);
            } else if (option.getType() == boolean.class) {
                option.set(action, true);
            } else if (it.hasNext()) {
                option.set(action, convert(option.getType(), it.next()));
            } else {
                throw new IllegalArgumentException("Option " + token + " needs a value");
            }
        }
        for (Field field : fields) {
            Argument argument = field.getAnnotation(Argument.class);
            if (argument != null && argument.index() < arguments.size()) {
                field.set(action, convert(field.getType(), arguments.get(argument.index())));
            } else if (argument != null && argument.required()) {
                throw new IllegalArgumentException("Argument " + argument.name() + " is required");
            }
            if (field.isAnnotationPresent(Reference.class)) {
                field.set(action, reference(field.getType(), context, references));
            }
        }
    }

    private static Object convert(Class<?> type, String value) {
        // Only int and Integer fields are converted; every other option or argument field gets the
        // raw string, whereas Karaf's shell converts values to other field types as well.
        return type == int.class || type == Integer.class ? Integer.valueOf(value) : value;
    }

    private static Object reference(Class<?> type, BundleContext context, List<ServiceReference<?>> references) {
        if (type == Session.class) {
            return (Session) () -> System.out;
        } else if (type == BundleContext.class) {
            return context;
        }
        ServiceReference<?> reference = context.getServiceReference(type.getName());
        if (reference == null) {
            throw new IllegalStateException("No " + type.getName() + " service");
        }
        references.add(reference);
        return context.getService(reference);
    }
}
