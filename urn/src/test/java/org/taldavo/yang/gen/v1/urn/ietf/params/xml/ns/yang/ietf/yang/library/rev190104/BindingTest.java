/*
 * Exercises the binding classes end to end. Builders must build equal, equally hashed objects
 * whose text is named after their type. ServiceLoader must find exactly the expected module
 * providers, key parts are mandatory, and an explicit key overrides the name. Equality must hold
 * between a built object and a hand-written implementation, empty maps turn into null, and list
 * setters reject duplicate keys. fieldsFrom copies only the shared parameter fields, and each test
 * builds its own data, so they share no state and can run in any order.
 */
package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.ValidateOutputBuilder;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Datastore;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.DatastoreBuilder;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.DatastoreKey;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.Schema;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.SchemaBuilder;
import org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.yang.library.rev190104.yang.library.parameters.SchemaKey;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017.RemoveKeystoreEntryInputBuilder;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017.RemoveKeystoreEntryOutputBuilder;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017.RemovePrivateKeyInputBuilder;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017.RemovePrivateKeyOutputBuilder;
import org.taldavo.yang.gen.v1.urn.taldavo.netconf.node.optional.rev190614.netconf.node.augmented.optional.fields.IgnoreMissingSchemaSourcesBuilder;
import org.taldavo.yangtools.concepts.Builder;
import org.taldavo.yangtools.yang.binding.Augmentation;
import org.taldavo.yangtools.yang.binding.YangModelBindingProvider;
import org.taldavo.yangtools.yang.common.Empty;
import org.taldavo.yangtools.yang.common.Uint32;

class BindingTest {

    /**
     * Two distinct datastore identities used as Class values, so tests can give a Datastore's name
     * and its key different identities.
     */
    private interface Running extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore {
    }

    private interface Operational extends org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214.Datastore {
    }

    @Test
    void everyBuilderBuildsItsDataObject() {
        Schema schema = new SchemaBuilder().setName("complete").setModuleSet(List.of("set")).build();
        // The datastore refers to the schema by its name "complete", matching the schema above.
        Datastore datastore = new DatastoreBuilder().setName(Running.class).setSchema("complete").build();
        // Index order matters: entries 4 and 5 are the copy-config source and target Running
        // builders used below.
        List<Builder<?>> builders = List.of(
                new YangLibraryBuilder().setContentId("1").setSchema(Map.of(schema.key(), schema))
                        .setDatastore(Map.of(datastore.key(), datastore)),
                new SchemaBuilder(schema),
                new DatastoreBuilder(datastore),
                new ValidateOutputBuilder(),
                new org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input.source.config.source.RunningBuilder().setRunning(Empty.value()),
                new org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.copy.config.input.target.config.target.RunningBuilder().setRunning(Empty.value()),
                new org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.edit.config.input.target.config.target.RunningBuilder().setRunning(Empty.value()),
                new org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.get.config.input.source.config.source.RunningBuilder().setRunning(Empty.value()),
                new org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.netconf.base._1._0.rev110601.lock.input.target.config.target.RunningBuilder().setRunning(Empty.value()),
                new RemoveKeystoreEntryInputBuilder().setKeyId(List.of("k1")),
                new RemoveKeystoreEntryOutputBuilder(),
                new RemovePrivateKeyInputBuilder().setName(List.of("key")),
                new RemovePrivateKeyOutputBuilder(),
                new IgnoreMissingSchemaSourcesBuilder().setAllowed(true).setReconnectTime(Uint32.valueOf(30)));
        for (Builder<?> builder : builders) {
            // Building twice from one builder must give equal results with equal hashes, so a
            // build must not depend on earlier calls.
            Object first = builder.build();
            Object second = builder.build();
            assertEquals(first, second);
            assertEquals(first.hashCode(), second.hashCode());
            // Strips "Builder" from the simple name; for example, SchemaBuilder gives Schema and
            // every fully qualified RunningBuilder gives Running, so that text must start with
            // "Running{".
            String name = builder.getClass().getSimpleName().replace("Builder", "");
            assertTrue(first.toString().startsWith(name + "{"), first.toString());
        }
        // Fixes the exact field order: moduleSet, then name, then augmentation, with no
        // augmentations shown as [].
        assertEquals("Schema{moduleSet=[set], name=complete, augmentation=[]}", schema.toString());
        assertEquals("Running{running=empty, augmentation=[]}", builders.get(4).build().toString());
        // Changing only moduleSet breaks equality, so equality covers more than the key name.
        assertNotEquals(schema, new SchemaBuilder(schema).setModuleSet(List.of("other")).build());
        // Both print the same text, yet objects of two different Running types must not be equal.
        assertNotEquals(builders.get(4).build(), builders.get(5).build());
    }

    @Test
    void moduleInfoProvidersAreFoundAndNameTheirModule() {
        List<String> names = new ArrayList<>();
        // Providers come from ServiceLoader's service registrations on the test classpath, so any
        // extra provider there changes the list.
        for (YangModelBindingProvider provider : ServiceLoader.load(YangModelBindingProvider.class)) {
            names.add(provider.getModuleInfo().getName().getLocalName());
        }
        // Sorting removes any dependence on discovery order; exactly these two module names must
        // be present.
        assertEquals(List.of("ietf-netconf-notifications", "ietf-yang-library"), names.stream().sorted().toList());
        // $YangModuleInfoImpl resolves to this package's class, whose namespace must match
        // YangLibrary's.
        assertEquals($YangModuleInfoImpl.getInstance().getName().getNamespace(), YangLibrary.QNAME.getNamespace());
        assertEquals("2019-01-04", YangLibrary.QNAME.getRevision());
        assertEquals("yang-library", YangLibrary.QNAME.getLocalName());
    }

    @Test
    void keyPartsAreRequiredAndAnExplicitKeyWins() {
        // The cast selects which constructor gets the null; a missing key part must raise
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new DatastoreKey((Class<Running>) null));
        // No name is set, so building fails even though moduleSet is present.
        assertThrows(NullPointerException.class, () -> new SchemaBuilder().setModuleSet(List.of()).build());
        assertThrows(NullPointerException.class, () -> new DatastoreBuilder().setSchema("s").build());

        // setName says Running but the explicit key says Operational; the key must win, and
        // getName reports Operational.
        Datastore datastore = new DatastoreBuilder().setName(Running.class)
                .withKey(new DatastoreKey(Operational.class)).build();
        assertEquals(Operational.class, datastore.getName());
        assertEquals(new DatastoreKey(Operational.class), datastore.key());
        // The same rule holds for schemas: the name "a" is replaced by the key's "b".
        Schema schema = new SchemaBuilder().setName("a").withKey(new SchemaKey("b")).build();
        assertEquals("b", schema.getName());
    }

    @Test
    void equalityHoldsAcrossImplementations() {
        Schema built = new SchemaBuilder().setName("s").setModuleSet(List.of("m")).build();
        // A hand-written Schema with an equal name, equal moduleSet and empty augmentations, to
        // check that equality doesn't depend on the implementing class.
        Schema other = new Schema() {
            @Override
            public Map<Class<? extends Augmentation<Schema>>, Augmentation<Schema>> augmentations() {
                return Map.of();
            }

            @Override
            public String getName() {
                return "s";
            }

            @Override
            public List<String> getModuleSet() {
                return List.of("m");
            }

            @Override
            public SchemaKey key() {
                return new SchemaKey("s");
            }
        };
        // built.equals(other) must accept a foreign implementation, and the static hash and text
        // helpers applied to it must match the built object's own.
        assertEquals(built, other);
        assertEquals(built.hashCode(), Schema.bindingHashCode(other));
        assertEquals(built.toString(), Schema.bindingToString(other));
        // A String equal to the name is still not a Schema.
        assertNotEquals(built, "s");
    }

    @Test
    void mapsAndCompatSettersCheckTheirValues() {
        // Empty maps are stored as absent: the getters return null, and the result equals a
        // library with nothing set.
        YangLibrary empty = new YangLibraryBuilder().setDatastore(Map.of()).setSchema(Map.of()).build();
        assertNull(empty.getDatastore());
        assertNull(empty.getSchema());
        assertEquals(new YangLibraryBuilder().build(), empty);

        Schema schema = new SchemaBuilder().setName("s").build();
        // The list form of setSchema keys each entry by its key(), giving the same map as the map
        // form.
        assertEquals(Map.of(schema.key(), schema), new YangLibraryBuilder().setSchema(List.of(schema)).build().getSchema());
        // Two entries sharing one key are rejected at set time, not at build.
        assertThrows(IllegalArgumentException.class, () -> new YangLibraryBuilder().setSchema(List.of(schema, schema)));

        IgnoreMissingSchemaSourcesBuilder builder = new IgnoreMissingSchemaSourcesBuilder();
        // 4294967295 is the largest unsigned 32-bit value, so it is accepted and comes back
        // printing the same digits; one more, or -1, is out of range.
        assertEquals("4294967295", builder.setReconnectTime(4294967295L).getReconnectTime().toString());
        assertThrows(IllegalArgumentException.class, () -> builder.setReconnectTime(4294967296L));
        assertThrows(IllegalArgumentException.class, () -> builder.setReconnectTime(-1L));
    }

    @Test
    void fieldsFromTakesOnlyYangLibraryParameters() {
        Schema schema = new SchemaBuilder().setName("s").build();
        YangLibrary source = new YangLibraryBuilder().setContentId("x").setSchema(Map.of(schema.key(), schema)).build();
        YangLibraryBuilder builder = new YangLibraryBuilder().setContentId("kept");
        // fieldsFrom copies the schema map but leaves contentId, which isn't among the
        // YangLibraryParameters maps, at "kept".
        builder.fieldsFrom(source);
        assertEquals(source.getSchema(), builder.getSchema());
        assertEquals("kept", builder.getContentId());
        // A Schema argument must be refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> builder.fieldsFrom(schema));
    }
}
