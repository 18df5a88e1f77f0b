/*
 * Converts any Serializable object to and from a Base64 string so structured data can be kept as
 * one text value. toString produces the text and parseString reads it back. Decoding applies a
 * class filter, so only objects built from java.base and jp.valsarel classes round-trip. Both
 * directions wrap any failure in an unchecked exception with the cause attached.
 */
package jp.valsarel.base.xjc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.xml.bind.DatatypeConverter;

/**
 * <p>JAXBでオブジェクトを永続化するためのConverter
 * <p>構造化データをBase64文字列で保持する場合に用いる。
 */
public class ObjectConverter {

  /**
   * <p>文字列からOBJECTに変換する。java.base と jp.valsarel のクラスだけを復元する。
   * @param str Base64でエンコードされたimplements Serialize なオブジェクト
   * @return デコードされたオブジェクト
   */
  public static Object parseString(String str) {
    ObjectInputStream oi;
    ByteArrayInputStream bi;
    Object obj = null;

    try {
      bi = new ByteArrayInputStream(DatatypeConverter.parseBase64Binary(str));
      oi = new ObjectInputStream(bi);
      // The filter allows classes in the java.base module and in jp.valsarel or any subpackage,
      // and rejects every other class. It is set before readObject so that it covers the whole
      // object graph being read.
      oi.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.base/*;jp.valsarel.**;!*"));
      obj = oi.readObject();
      oi.close();
      bi.close();
    } catch(Exception e) {
      throw new IllegalArgumentException("Base64文字列からオブジェクトへの変換に失敗しました", e);
    }
    return obj;
  }

  /**
   * <p>OBJECTから文字列に変換する。Base64形式にエンコードする。
   * @param obj implements Serialize なオブジェクト
   * @return Base64でエンコードされた文字列
   */
  public static String toString(Object obj) {
    ObjectOutputStream os;
    ByteArrayOutputStream bo;
    String str = null;

    try {
      bo = new ByteArrayOutputStream();
      os = new ObjectOutputStream(bo);
      os.writeObject(obj);
      // Flushing pushes the buffered serialization bytes into bo before toByteArray is taken.
      os.flush();
      str =DatatypeConverter.printBase64Binary(bo.toByteArray());
    } catch(Exception e) {
      throw new IllegalStateException("オブジェクトからBase64文字列への変換に失敗しました", e);
    }
    return str;
  }
}
