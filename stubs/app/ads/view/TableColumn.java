package app.ads.view;

/** Stand-in for a column of AdColony's event database: name and type (3 = text, quoted). */
public class TableColumn {
    public final String name;
    public final int type;

    public TableColumn(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
