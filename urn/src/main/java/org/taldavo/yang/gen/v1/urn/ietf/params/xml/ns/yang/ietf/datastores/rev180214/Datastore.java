package org.taldavo.yang.gen.v1.urn.ietf.params.xml.ns.yang.ietf.datastores.rev180214;

/**
 * Identity of a datastore: the base of every datastore name, such as the running datastore.
 */
public interface Datastore {
}
