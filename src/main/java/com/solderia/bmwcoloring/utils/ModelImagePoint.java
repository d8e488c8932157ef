package com.solderia.bmwcoloring.utils;

/**
 * A point of the picture in the paint screen's undo and redo lists.
 */
public class ModelImagePoint {
}
