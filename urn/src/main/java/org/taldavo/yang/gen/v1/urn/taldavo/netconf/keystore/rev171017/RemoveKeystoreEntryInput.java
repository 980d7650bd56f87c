package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import com.google.common.base.MoreObjects;

import java.util.List;
import java.util.Objects;

import org.eclipse.jdt.annotation.NonNull;
import org.eclipse.jdt.annotation.Nullable;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.RpcInput;
import org.taldavo.yangtools.yang.common.QName;

public interface RemoveKeystoreEntryInput
    extends
    RpcInput,
    Augmentable<RemoveKeystoreEntryInput>
{



  /**
   * Every RPC input in this module shares the local name "input", so use implementedInterface, not
   * QNAME, to tell inputs apart.
   */
  public static final @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("input");

  @Override
  default Class<RemoveKeystoreEntryInput> implementedInterface() {
    return RemoveKeystoreEntryInput.class;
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
  static int bindingHashCode(final @NonNull RemoveKeystoreEntryInput obj) {
    // Example: with no key ids and no augmentations the result is 31 * (31 * 1 + 0) + 0 = 961. A
    // null list hashes to 0.
    final int prime = 31;
    int result = 1;
    result = prime * result + Objects.hashCode(obj.getKeyId());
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
  static boolean bindingEquals(final @NonNull RemoveKeystoreEntryInput thisObj, final Object obj) {
    if (thisObj == obj) {
      return true;
    }
    final RemoveKeystoreEntryInput other = CodeHelpers.checkCast(RemoveKeystoreEntryInput.class, obj);
    if (other == null) {
        return false;
    }
    // Null on both sides counts as equal. List equality depends on order, so the same ids in a
    // different order make the inputs unequal.
    if (!Objects.equals(thisObj.getKeyId(), other.getKeyId())) {
      return false;
    }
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
  static String bindingToString(final @NonNull RemoveKeystoreEntryInput obj) {
    // Uses the interface name, not the runtime class, so every implementation prints the same
    // text. Only augmentation values are listed.
    final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("RemoveKeystoreEntryInput");
    CodeHelpers.appendValue(helper, "keyId", obj.getKeyId());
    CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
    return helper.toString();
  }
  /**
   * Identifiers of the keystore entries.
   */
@Nullable 
  List<String> getKeyId();
}
