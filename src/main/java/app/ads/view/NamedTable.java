/*
 * Pairs a table name with its table data for serialization.
 */
package app.ads.view;

public final class NamedTable {
    public final String name;
    public final TableData table;

    public NamedTable(String str, TableData tableData) {
        this.name = str;
        this.table = tableData;
    }
}
