package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import com.google.common.base.MoreObjects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.RpcOutput;
import org.taldavo.yangtools.yang.common.QName;

public interface RemoveKeystoreEntryOutput
    extends
    RpcOutput,
    Augmentable<RemoveKeystoreEntryOutput>
{



  /**
   * Shares the local name "output" with the other RPC outputs in this module, so
   * implementedInterface, not QNAME, tells them apart.
   */
  public static final @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("output");

  @Override
  default Class<RemoveKeystoreEntryOutput> implementedInterface() {
    return RemoveKeystoreEntryOutput.class;
  }

  /**
   * Default implementation of {@link Object#hashCode()} contract for this interface.
   * Implementations of this interface are encouraged to defer to this method to get consistent hashing
   * results across all implementations.
   *
   * @param obj Object for which to generate hashCode() result.
   * @return Hash code value of data modeled by this interface.
   * @throws NullPointerException if {@code obj} is null
   */
  static int bindingHashCode(final @NonNull RemoveKeystoreEntryOutput obj) {
    final int prime = 31;
    int result = 1;
    // An empty augmentation map hashes to 0, so every output without augmentations gets 31 * 1 + 0
    // = 31.
    result = prime * result + obj.augmentations().hashCode();
    return result;
  }

  /**
   * Default implementation of {@link Object#equals(Object)} contract for this interface.
   * Implementations of this interface are encouraged to defer to this method to get consistent equality
   * results across all implementations.
   *
   * @param thisObj Object acting as the receiver of equals invocation
   * @param obj Object acting as argument of equals invocation
   * @return True if thisObj and obj are considered equal
   * @throws NullPointerException if {@code thisObj} is null
   */
  static boolean bindingEquals(final @NonNull RemoveKeystoreEntryOutput thisObj, final Object obj) {
    if (thisObj == obj) {
      return true;
    }
    final RemoveKeystoreEntryOutput other = CodeHelpers.checkCast(RemoveKeystoreEntryOutput.class, obj);
    if (other == null) {
        return false;
    }
    // The output carries no data of its own, so two outputs are equal exactly when their
    // augmentation maps are equal. Any two outputs without augmentations are therefore equal.
    if (!thisObj.augmentations().equals(other.augmentations())) {
      return false;
    }
    return true;
  }

  /**
   * Default implementation of {@link Object#toString()} contract for this interface.
   * Implementations of this interface are encouraged to defer to this method to get consistent string
   * representation across all implementations.
   *
   * @param obj Object for which to generate toString() result.
   * @return {@link String} value of data modeled by this interface.
   * @throws NullPointerException if {@code obj} is null
   */
  static String bindingToString(final @NonNull RemoveKeystoreEntryOutput obj) {
    // Prints the interface name whatever the runtime class is, followed only by the augmentation
    // values.
    final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("RemoveKeystoreEntryOutput");
    CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
    return helper.toString();
  }

  }
