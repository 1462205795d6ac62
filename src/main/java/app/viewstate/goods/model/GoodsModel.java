package app.viewstate.goods.model;

/**
 * The goods of the class that a GoodsDataEvent carries; its only user passes it on without reading it.
 */
public class GoodsModel {
}
