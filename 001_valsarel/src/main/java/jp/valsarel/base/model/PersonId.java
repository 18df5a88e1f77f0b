package jp.valsarel.base.model;

/**
 * <p>Javaクラス PersonId complex type のインターフェイス定義です.
 * 
 * 
 */
public interface PersonId
    extends Identification
{


}
