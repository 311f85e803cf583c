package app.ads.view;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for one table of AdColony's event database: its columns and rows. */
public class TableData {
    public final List<TableColumn> columns = new ArrayList<>();
    public final List<ContentValues> rows = new ArrayList<>();

    public String getColumnName(int index) {
        return columns.get(index).name;
    }
}
