/*
 * Builds a yang-library container with generated binding builders. It has one schema named
 * complete that uses the config-modules module set, and one datastore identified by a datastore
 * identity class that refers to the schema by name. The library, with content id 1, holds both in
 * maps keyed by their own keys. It prints the library's toString and then the module name of every
 * YangModelBindingProvider that ServiceLoader finds on the class path.
 */
package examples;

import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.YangLibrary;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.YangLibraryBuilder;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Datastore;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.DatastoreBuilder;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Schema;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.SchemaBuilder;
import org.taldavo.yangtools.yang.binding.YangModelBindingProvider;

/**
 * Builds a YANG library with one datastore and one schema, prints it, then prints the modules
 * that {@link ServiceLoader} finds.
 */
public final class UrnExample {

    public static void main(String[] args) {
        Schema schema = new SchemaBuilder().setName("complete").setModuleSet(List.of("config-modules")).build();
        Datastore datastore = new DatastoreBuilder()
                .setName(org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore.class)
                .setSchema(schema.getName())
                .build();
        YangLibrary library = new YangLibraryBuilder()
                .setContentId("1")
                .setDatastore(Map.of(datastore.key(), datastore))
                .setSchema(Map.of(schema.key(), schema))
                .build();
        System.out.println(library);
        // When no provider is declared on the class path, the loop prints nothing after the
        // library.
        for (YangModelBindingProvider provider : ServiceLoader.load(YangModelBindingProvider.class)) {
            System.out.println(provider.getModuleInfo().getName());
        }
    }
}
