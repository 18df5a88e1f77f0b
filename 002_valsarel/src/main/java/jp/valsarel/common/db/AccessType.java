/*
 * Lists the three modes that DbAccess.loadObject accepts: reading stored data, loading or creating
 * data registered for writing, and memory-only objects that are never put into the store.
 */
package jp.valsarel.common.db;

/**
 * <p>リソースアクセス方法を定義
 * <br>
 */
public enum AccessType {
  /** 読み込みモード */
  READ_EXISTING     ("READ_EXISTING", "読み込みモード"),

  /** 追加書き込み・変更モード */
  WRITE_EXISTING    ("WRITE_EXISTING", "更新書き込みモード"),

  /** メモリ上限定のみ生存モード(Commitされない） */
  MEMORY_EXISTING   ("MEMORY_EXISTING", "揮発性モード"),
  ;


  private String code;
  private String label;
  private String detail;

  private AccessType(String code, String label){
    this.code = code;
    this.label = label;
  }

  @Override
  public final String toString(){
    // The constructor never assigns detail, so the text ends in null, for example
    // READ_EXISTING:読み込みモード:null.
    StringBuilder builder = new StringBuilder(code);
    builder.append(":");
    builder.append(label);
    builder.append(":");
    builder.append(detail);
    return builder.toString();
  }

  /** 読み込みモード判定 */
  public static boolean isReadExisting(AccessType accessType) {
    // Comparing from the constant makes a null argument return false instead of throwing.
    return READ_EXISTING.equals(accessType);
  }

  /** 追加書き込み・変更モード判定 */
  public static boolean isWriteExisting(AccessType accessType) {
    return WRITE_EXISTING.equals(accessType);
  }

  /** メモリ上限定のみ生存モード(Commitされない）判定 */
  public static boolean isMemoryExisting(AccessType accessType) {
    return MEMORY_EXISTING.equals(accessType);
  }
}
