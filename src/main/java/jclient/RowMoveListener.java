package jclient;

/**
 * Applies deep book row changes to the memory model
 */
class RowMoveListener implements DeepBookListener {
    final DeepRecord record;

    final jbook.BookModel memModel;

    RowMoveListener(DeepRecord rec, jbook.BookModel memModel) {
        this.record = rec;
        this.memModel = memModel;
    }

    /**
     * The combined row replaces the row at the source index. The destination row in the memory
     * model is left as it is.
     */
    public void mergeRows(jbook.BookRow src, int from, jbook.BookRow dst, int to) {
        // add the sizes of source and destination rows and assign a new row instead of modifying the existing row
        final jbook.BookRow row = new jbook.BookRow(src.getPosition(), src.getPrice(), src.getSize() + dst.getSize(), src.getMarketMaker(), src.getExchange());
        this.memModel.setRow(from, row);
    }

    public void removeRow(jbook.BookRow row, int rowIndex) {
    }

    public void insertRow(int ind, jbook.BookRow newRow, int rowIndex) {
        // The copy takes ind both as its position and as its index in the memory model.
        final jbook.BookRow row = new jbook.BookRow(ind, newRow.getPrice(), newRow.getSize(), newRow.getMarketMaker(), newRow.getExchange());

        this.memModel.insertRow(ind, row);
    }
}
