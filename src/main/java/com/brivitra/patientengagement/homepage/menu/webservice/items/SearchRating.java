package com.brivitra.patientengagement.homepage.menu.webservice.items;

/**
 * How well a menu item matches a search, best first (results sort in this order). Odd values are
 * matches in the item's own text, even values matches in one of its synonyms.
 */
public enum SearchRating {
    START_OF_ITEM(1),
    START_OF_SYNONYM(2),
    WORD_IN_ITEM(3),
    WORD_IN_SYNONYM(4),
    TEXT_IN_ITEM(5),
    TEXT_IN_SYNONYM(6),
    NO_MATCH(7);

    private final int value;

    SearchRating(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
