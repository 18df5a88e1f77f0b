/*
 * Issues per-prefix serial numbers kept as Serial entries in a SerialList, which is loaded through
 * loadObject with WRITE_EXISTING and the caller's commit flag. Each call looks for the entries
 * whose prefix matches. It takes the stored count, or the parsed incValue if one is given, and
 * stores that value plus one. formatSequence returns the prefix followed by the value formatted
 * with the entry's DecimalFormat pattern, and unFormatSequence returns the bare BigInteger. When
 * no entry matches, a new entry is appended with the bundle's default pattern, starting at 1 or at
 * incValue.
 */
package jp.valsarel.common.db;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.util.List;

import jp.valsarel.common.model.Serial;
import jp.valsarel.common.model.SerialList;
import jp.valsarel.common.model.SerialListElem;

public class SerialListDbAccess extends DbAccess {
    /**
     * Passed only because DecimalFormat.format(Object, StringBuffer, FieldPosition) requires it;
     * the positions it records are never read.
     */
    private static final FieldPosition fieldPosition = new FieldPosition(0);

    /**
     * Pattern given to every Serial entry created here, read once from the resource key
     * db.serial.format.
     */
    private static final String defaultFormat = BUNDLE
            .getString("db.serial.format");

    public SerialListDbAccess(Resolver resolver) {
        super(resolver);
    }

    @Override
    public String nextSequence(String path, String prefix)
            throws NyxDbException {
        // Defaults the commit flag to true.
        return nextSequence(path, prefix, true);
    }

    @Override
    public String nextSequence(String path, String prefix, boolean commit)
            throws NyxDbException {
        // A null incValue means the stored count is used rather than overridden.
        return formatSequence(path, prefix, null, commit);
    }

    /**
     * Example: an entry with prefix "A", count 5 and format "0000" returns "A0005" and stores 6;
     * with incValue "10" it returns "A0010" and stores 11.
     */
    @Override
    public String formatSequence(String path, String prefix, String incValue,
            boolean commit) throws NyxDbException {
        BigInteger result = null;

        SerialList root = (SerialList) loadObject(path, SerialListElem.class,
                AccessType.WRITE_EXISTING, commit);
        // Built with the locale's default pattern, but a pattern is applied before each format
        // call below.
        DecimalFormat serialCount = new DecimalFormat();

        @SuppressWarnings("unchecked")
        List<Serial> list = root.getList();
        // The loop does not stop at the first match, so every entry with this prefix is advanced,
        // and the value and pattern of the last match are used.
        for (int i = 0, size = list.size(); i < size; i++) {
            Serial elem = list.get(i);
            if (elem.getPrefix().equals(prefix)) {

                // A non-numeric incValue throws NumberFormatException here, outside the try below,
                // so it is not wrapped in NyxDbException.
                if (incValue == null)
                    result = elem.getCount();
                else
                    result = new BigInteger(incValue);

                serialCount.applyPattern(elem.getFormat());
                // The stored count stays one past the value returned, so the next call without
                // incValue returns the following number.
                elem.setCount(result.add(BigInteger.valueOf(1)));
            }
        }

        if (result != null) {
            LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00001") + " : this=" + this
                    + " / path=" + path + " / prefix=" + prefix
                    + " / return=" + result);
            return prefix
                    + serialCount.format(result, new StringBuffer(),
                            fieldPosition).toString();
        }

        // Reached only when no entry carries this prefix.
        try {
            // For a new prefix "B", this returns "B" plus 1 formatted with the default pattern and
            // stores 2.
            BigInteger count = incValue == null ? new BigInteger("1")
                    : new BigInteger(incValue);

            Serial elem = objectFactory.createSerial();
            root.getList().add(elem);

            elem.setPrefix(prefix);
            elem.setFormat(defaultFormat);
            elem.setCount(count.add(BigInteger.valueOf(1)));

            LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00001") + " : this=" + this
                    + " / path=" + path + " / prefix=" + prefix
                    + " / return=" + count);

            serialCount.applyPattern(defaultFormat);
            return prefix
                    + serialCount.format(count, new StringBuffer(),
                            fieldPosition).toString();
        } catch (Exception e) {
            throw new NyxDbException("ERROR-COMMON-DB-00006", e, "this="
                    + this + " / path=" + path + " / prefix=" + prefix);
        }
    }

    /**
     * Delegates with a null incValue, so the stored count is returned and advanced.
     */
    @Override
    public BigInteger unFormatSequence(String path, String prefix,
            boolean commit) throws NyxDbException {
        return unFormatSequence(path, prefix, null, commit);
    }

    /**
     * Uses the same counter as formatSequence, so mixing both calls on one prefix advances a
     * single sequence; no pattern is applied to the value returned.
     */
    @Override
    public BigInteger unFormatSequence(String path, String prefix,
            String incValue, boolean commit) throws NyxDbException {
        BigInteger result = null;

        SerialList root = (SerialList) loadObject(path, SerialListElem.class,
                AccessType.WRITE_EXISTING, commit);

        @SuppressWarnings("unchecked")
        List<Serial> list = root.getList();
        for (int i = 0, size = list.size(); i < size; i++) {
            Serial elem = list.get(i);
            if (elem.getPrefix().equals(prefix)) {

                if (incValue == null)
                    result = elem.getCount();
                else
                    result = new BigInteger(incValue);

                elem.setCount(result.add(BigInteger.valueOf(1)));
            }
        }

        if (result != null) {
            LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00001") + " : this=" + this
                    + " / path=" + path + " / prefix=" + prefix
                    + " / return=" + result);
            return result;
        }

        try {
            BigInteger count = incValue == null ? new BigInteger("1")
                    : new BigInteger(incValue);

            Serial elem = objectFactory.createSerial();
            root.getList().add(elem);

            elem.setPrefix(prefix);
            // The default pattern is stored even though it is not used here, so a later
            // formatSequence call on this prefix can format it.
            elem.setFormat(defaultFormat);
            elem.setCount(count.add(BigInteger.valueOf(1)));

            LOGGER.fine(NyxDbException.localize("DEBUG-COMMON-DB-00001") + " : this=" + this
                    + " / path=" + path + " / prefix=" + prefix
                    + " / return=" + count);

            return count;
        } catch (Exception e) {
            throw new NyxDbException("ERROR-COMMON-DB-00006", e, "this="
                    + this + " / path=" + path + " / prefix=" + prefix);
        }
    }

}
