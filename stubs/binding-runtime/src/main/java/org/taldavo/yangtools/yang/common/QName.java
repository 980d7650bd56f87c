/*
 * Stand-in for the binding runtime's QName, which no registry serves here (see README.md).
 */
package org.taldavo.yangtools.yang.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * A name qualified by its module's namespace and revision.
 */
public final class QName implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String namespace;
    private final String revision;
    private final String localName;

    private QName(String namespace, String revision, String localName) {
        this.namespace = Objects.requireNonNull(namespace);
        this.revision = revision;
        this.localName = Objects.requireNonNull(localName);
    }

    /**
     * @param revision the module revision, {@code null} for none
     */
    public static QName create(String namespace, String revision, String localName) {
        return new QName(namespace, revision, localName);
    }

    /**
     * Creates a name in the same namespace and revision as {@code base}.
     */
    public static QName create(QName base, String localName) {
        return new QName(base.namespace, base.revision, localName);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getRevision() {
        return revision;
    }

    public String getLocalName() {
        return localName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, revision, localName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QName)) {
            return false;
        }
        QName other = (QName) obj;
        return namespace.equals(other.namespace) && Objects.equals(revision, other.revision)
                && localName.equals(other.localName);
    }

    /**
     * For example {@code (urn:example?revision=2019-01-04)name}.
     */
    @Override
    public String toString() {
        return "(" + namespace + (revision != null ? "?revision=" + revision : "") + ")" + localName;
    }
}
