package iu.ducret.MicrobeJ;

import ij.measure.ResultsTable;

import java.util.ArrayList;

/**
 * A named list of Property rows.
 */
public class Result extends ArrayList<Property> {

    /** The name. */
    private final String name;

    /** Instantiates a new result named Result. */
    public Result() {
        this("Result");
    }

    /** Instantiates a new result. */
    public Result(String name) {
        this.name = name;
    }

    /** Gets the name. */
    public String getName() {
        return name;
    }

    /** Shows the rows in an ImageJ results table titled with the name. */
    public void show() {
        ResultsTable table = new ResultsTable();
        for (Property row : this) {
            table.incrementCounter();
            for (String column : row.getNames()) {
                addValue(table, column, row.get(column));
            }
        }
        table.show(name);
    }

    /**
     * Adds a cell to the last row, and the named parts of a Property cell in
     * columns "column.part".
     */
    private static void addValue(ResultsTable table, String column, Object value) {
        if (value instanceof Number) {
            table.addValue(column, ((Number) value).doubleValue());
        } else if (value instanceof Value) {
            table.addValue(column, ((Value) value).getValue());
        } else {
            table.addValue(column, String.valueOf(value));
        }
        if (value instanceof Property) {
            Property property = (Property) value;
            for (String part : property.getNames()) {
                addValue(table, column + "." + part, property.get(part));
            }
        }
    }
}
