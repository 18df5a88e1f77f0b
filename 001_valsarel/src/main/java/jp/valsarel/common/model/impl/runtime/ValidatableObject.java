/*
 * Adds to serialization a factory for a raw MSV validator and the object's primary interface.
 */
package jp.valsarel.common.model.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * object that can be validated.
 */
public interface ValidatableObject extends XMLSerializable {
    public DocumentDeclaration createRawValidator();
    public Class getPrimaryInterface();
}
