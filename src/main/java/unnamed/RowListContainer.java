/*
 * Backs a server-selection list whose slots come from two sources: views built from a Table by
 * rebuildRows and views built from Catalog items by rebuildEntries. One blank cell sits between
 * the two groups. getRowCount and getHandler share one flat index over rows, the blank cell and
 * entries, so they stay consistent after either list is rebuilt. Selection is a single flat index
 * that the panel compares against each slot.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class RowListContainer extends ListPanel {
    private final ServerSelectScreen screen;
    private final List<RowView> rows = Lists.newArrayList();
    private final List<EntryView> entries = Lists.newArrayList();
    private final ListPanel.SlotHandler blankCell = new BlankCell();
    /**
     * -1 matches no slot, since slot indices start at 0.
     */
    private int selectedIndex = -1;

    public RowListContainer(ServerSelectScreen screen, GameContext ctx, int width, int height, int top, int bottom, int slotHeight) {
        super(ctx, width, height, top, bottom, slotHeight);
        this.screen = screen;
    }

    // Rows come first, then a single blank cell, then the entries.
    @Override
    public ListPanel.SlotHandler getHandler(Object[] i) {
        // With 2 rows and 3 entries, indices 0–1 return rows, 2 returns the blank cell, and 3–5
        // return entries 0–2. An index past 5 throws from entries.get.
        int i1 = (Integer) i[0];
        if (i1 < this.rows.size()) {
            return this.rows.get(i1);
        } else {
            i1 -= this.rows.size();
            if (i1 == 0) {
                return this.blankCell;
            } else {
                --i1;
                return this.entries.get(i1);
            }
        }
    }

    @Override
    protected int getRowCount(Object[] p) {
        // The added 1 is the blank cell, so the count is never below 1 even when both lists are
        // empty.
        return this.rows.size() + 1 + this.entries.size();
    }

    public void setSelectedIndex(Object[] p) {
        this.selectedIndex = (Integer) p[0];
    }

    @Override
    protected boolean isRowSelected(Object[] i) {
        return ((Integer) i[0]) == this.selectedIndex;
    }

    public int getSelectedIndex(Object[] p) {
        return this.selectedIndex;
    }

    public void rebuildRows(Object[] o) {
        Table t = (Table) o[0];
        boolean isClient = ClientFlags.isRowsEnabled();
        // Clearing first makes each call replace the previous rows rather than append to them.
        this.rows.clear();

        for (int i = 0; i < t.size(new Object[0]); ++i) {
            RowView rv = new RowView(screen, t.get(new Object[]{i}));
            this.rows.add(rv);
            if (isClient)
                break;
        }
    }

    public void rebuildEntries(Object[] o) {
        List<Catalog.Item> entries = (List<Catalog.Item>) o[0];
        boolean isClient = ClientFlags.isEntriesEnabled();
        this.entries.clear();

        for (Catalog.Item i : entries) {
            this.entries.add(new EntryView(screen, i));
            if (!isClient)
                break;
        }
    }

    @Override
    protected int getScrollbarX(Object[] p) {
        return super.getScrollbarX(new Object[0]) + 30;
    }

    @Override
    public int getRowWidth(Object[] p) {
        return super.getRowWidth(new Object[0]) + 85;
    }
}
