/*
 * Serializes groups of named tables into one JSON object that holds an integer version and one
 * nested object per group key. In each nested object, every table name maps to an array of strings
 * with one per row. The map is concurrent, so groups may be added while serializing, and iteration
 * order follows the map, not insertion.
 */
package app.ads.view;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.tagged.TaggedHolder;
import app.ads.view.JsonUtils;

public final class TableSerializer {
    public final ConcurrentHashMap<String, ArrayList<NamedTable>> tablesByName = new ConcurrentHashMap<>();
    public final int version;

    public TableSerializer(int i) {
        this.version = i;
    }

    /**
     * Because each table is put into its group object under its own name, the JSON key for that
     * array comes from NamedTable.name, not from the group key.
     */
    public final JsonObjectWrapper toJson() {
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
        JsonUtils.putInt(this.version, jsonObjectWrapper, "version");
        for (Map.Entry<String, ArrayList<NamedTable>> next : this.tablesByName.entrySet()) {
            JsonObjectWrapper jsonObjectWrapper2 = new JsonObjectWrapper();
            Iterator it = ((ArrayList) next.getValue()).iterator();
            while (it.hasNext()) {
                NamedTable namedTable = (NamedTable) it.next();
                TaggedHolder array = JsonUtils.newArray();
                TableData tableData = namedTable.table;
                // Fields are joined by commas with no escaping, so a comma inside a value makes
                // that row ambiguous.
                Character separator = ',';
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // Each row becomes one separator-joined line; type 3 values are quoted.
                while (i < ((List) tableData.rows).size()) {
                    String row;
                    if (i >= 0 && i < ((List) tableData.rows).size()) {
                        ContentValues values = (ContentValues) ((List) tableData.rows).get(i);
                        StringBuilder builder = new StringBuilder();
                        int column = 0;
                        while (column < ((List) tableData.columns).size()) {
                            int type;
                            if (column >= 0 && column < ((List) tableData.columns).size()) {
                                type = ((TableColumn) ((List) tableData.columns).get(column)).type;
                            } else {
                                type = -1;
                            }
                            String value;
                            // For a type 3 column a quote is appended, then the raw value, then
                            // value holds the closing quote. With columns id (type 1) and name
                            // (type 3), the row {id: 7, name: Ann} becomes 7,"Ann".
                            if (type == 3) {
                                value = "\"";
                                builder.append("\"");
                                builder.append(values.get(tableData.getColumnName(column)));
                            } else {
                                // A missing value comes back as null and is appended as the text
                                // null.
                                value = values.getAsString(tableData.getColumnName(column));
                            }
                            builder.append(value);
                            // No separator is added after the last column, so a row with n columns
                            // has n minus 1 commas.
                            builder.append(column == ((List) tableData.columns).size() - 1 ? "" : (Object) separator);
                            column++;
                        }
                        row = builder.toString();
                    } else {
                        row = null;
                    }
                    arrayList.add(row);
                    i++;
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    array.addString((String) it2.next());
                }
                JsonUtils.putArray(jsonObjectWrapper2, namedTable.name, array);
            }
            JsonUtils.putObject(jsonObjectWrapper, (String) next.getKey(), jsonObjectWrapper2);
        }
        return jsonObjectWrapper;
    }
}
