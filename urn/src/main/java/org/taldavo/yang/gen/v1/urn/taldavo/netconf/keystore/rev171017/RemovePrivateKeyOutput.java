package org.taldavo.yang.gen.v1.urn.taldavo.netconf.keystore.rev171017;

import com.google.common.base.MoreObjects;

import org.eclipse.jdt.annotation.NonNull;
import org.taldavo.yangtools.yang.binding.Augmentable;
import org.taldavo.yangtools.yang.binding.CodeHelpers;
import org.taldavo.yangtools.yang.binding.RpcOutput;
import org.taldavo.yangtools.yang.common.QName;

public interface RemovePrivateKeyOutput
    extends
    RpcOutput,
    Augmentable<RemovePrivateKeyOutput>
{



  /**
   * Uses the same local name "output" as the other RPC outputs in this module, so QNAME alone does
   * not identify this type.
   */
  public static final @NonNull QName QNAME = $YangModuleInfoImpl.qnameOf("output");

  @Override
  default Class<RemovePrivateKeyOutput> implementedInterface() {
    return RemovePrivateKeyOutput.class;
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
  static int bindingHashCode(final @NonNull RemovePrivateKeyOutput obj) {
    final int prime = 31;
    int result = 1;
    // There are no fields of its own. With no augmentations the result is 31 * 1 + 0 = 31.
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
  static boolean bindingEquals(final @NonNull RemovePrivateKeyOutput thisObj, final Object obj) {
    // This identity check is the only path that returns true without comparing augmentations.
    if (thisObj == obj) {
      return true;
    }
    final RemovePrivateKeyOutput other = CodeHelpers.checkCast(RemovePrivateKeyOutput.class, obj);
    if (other == null) {
        return false;
    }
    // Equality rests only on augmentations, so all instances without augmentations are equal to
    // one another.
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
  static String bindingToString(final @NonNull RemovePrivateKeyOutput obj) {
    // The fixed interface name keeps the text the same across implementations. Only augmentation
    // values are printed, not their types.
    final MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper("RemovePrivateKeyOutput");
    CodeHelpers.appendValue(helper, "augmentation", obj.augmentations().values());
    return helper.toString();
  }

  }
