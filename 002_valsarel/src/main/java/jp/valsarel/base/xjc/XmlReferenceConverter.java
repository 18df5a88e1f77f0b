/*
 * Turns an XmlReference into text of the form path{class name} and back, so it can be stored as
 * one string.
 */
package jp.valsarel.base.xjc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * XmlReferenceを「パス{クラス名}」形式の文字列で永続化するためのConverter
 */
public class XmlReferenceConverter {

  /**
   * <p>文字列からXmlReferenceに変換する。
   * @param str 「パス{クラス名}」形式の文字列
   * @return 変換されたXmlReference、変換できない場合はnull
   */
  public static XmlReference parseString(String str) {
    XmlReference xmlReference = null;
    try {
      String path = null;
      Class loadClass = null;
      Matcher matcher;
      // The greedy group 1 and the brace-free group 2 split the text on the last brace pair. For
      // example, a{b}{java.lang.String} gives path a{b} and class java.lang.String.
      Pattern pattern = Pattern.compile("^(.+)\\{([^{}]*)\\}$");
      matcher = pattern.matcher(str);
      if (matcher.matches()) {
        path = matcher.group(1);
        loadClass = java.lang.Class.forName((matcher.group(2)));
      }
      // On a non-matching string, path and loadClass stay null, so this constructor throws and the
      // catch returns null. An unknown class name or null input ends the same way.
      xmlReference = new XmlReference(path, loadClass);
    } catch(Exception e) {
      return null;
    }
    return xmlReference;
  }

  /**
   * <p>XmlReferenceから「パス{クラス名}」形式の文字列に変換する。
   * @param xmlReference 変換対象、nullの場合は空文字
   * @return 変換された文字列
   */
  public static String toString(XmlReference xmlReference) {
    if(xmlReference == null) return "";
    StringBuffer sb = new StringBuffer();
    sb.append(xmlReference.getPath());
    sb.append('{');
    sb.append(xmlReference.getLoadClass().getName());
    sb.append('}');
    return sb.toString();
  }
}
