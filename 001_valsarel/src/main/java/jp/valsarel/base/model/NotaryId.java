/*
 * Declares notary identifiers as an Identification subtype that adds no members.
 */
package jp.valsarel.base.model;

public interface NotaryId
    extends Identification {

}
