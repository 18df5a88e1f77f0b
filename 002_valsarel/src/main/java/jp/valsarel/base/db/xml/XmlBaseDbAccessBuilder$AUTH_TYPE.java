package jp.valsarel.base.db.xml;

/**
 * Selects which authorization accessor the builder wires in. toString gives "type:description",
 * for example "cdauth:" followed by the description.
 */
public enum XmlBaseDbAccessBuilder$AUTH_TYPE
{

    /**
	 * IDと行為の権限
	 */
	ID_AUTH("idauth", "ID\u3068\u884C\u70BA\u306E\u6A29\u9650"), /**
	 * CDと行為の権限
	 */
	CD_AUTH("cdauth", "CD\u3068\u884C\u70BA\u306E\u6A29\u9650"), /**
	 * IDとCDと行為の権限
	 */
	IDCD_AUTH("idcdauth", "ID\u3068CD\u3068\u884C\u70BA\u306E\u6A29\u9650");

    XmlBaseDbAccessBuilder$AUTH_TYPE(String type, String description)
    {
        this.type = type;
        this.description = description;
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder(String.valueOf(type))).append(":").append(description).toString();
    }

    public final String getType()
    {
        return type;
    }

    private String type;

    private String description;
}
