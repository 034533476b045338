/*
 * Process-wide cart state: the cart list of PrescriptionItem, a separate selected-item list,
 * special instructions, an estimated total cost, a String-to-Boolean cost-availability map, and
 * two accessibility flags. getInstance creates it once. The constructor starts both lists and the
 * map empty, and leaves the instructions and the total null.
 */
package org.kp.m.pharmacy.data.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartState {

    /**
     * The cart holds PrescriptionItem entries (Kotlin callers read the field by this name).
     */
    public List<PrescriptionItem> shoppingCartList;
    /**
     * Raw-typed list kept apart from shoppingCartList.
     */
    public List selectedItemList;
    public static ShoppingCartState instance = null;
    public String regSpecialInstructions;
    /**
     * Boxed Double, so it stays null until a value is set, and callers must check it before
     * unboxing.
     */
    public Double drugsEstimatedTotalCost;
    /**
     * Raw HashMap that its getter exposes as HashMap<String, Boolean>; the unchecked view does not
     * stop other key or value types from being put in through the field.
     */
    public HashMap estimatedCostAvailabilityMap;
    public boolean accessibilityOptionChecked;
    public boolean hasToExpandAccessibilitySection;

    public ShoppingCartState() {
        shoppingCartList = new ArrayList();
        selectedItemList = new ArrayList();
        regSpecialInstructions = null;
        estimatedCostAvailabilityMap = new HashMap<>();
    }

    public static synchronized ShoppingCartState getInstance() {
        if (instance == null) {
            instance = new ShoppingCartState();
        }
        return instance;
    }

    public Double getDrugsEstimatedTotalCost() {
        return drugsEstimatedTotalCost;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, Boolean> getEstimatedCostAvailabilityMap() {
        return estimatedCostAvailabilityMap;
    }

    /**
     * Returns the live list, so changes made by callers alter the cart itself.
     */
    public List<PrescriptionItem> getShoppingCartList() {
        return shoppingCartList;
    }

    public boolean hasToExpandAccessibilitySection() {
        return hasToExpandAccessibilitySection;
    }

    public boolean isAccessibilityOptionChecked() {
        return accessibilityOptionChecked;
    }

    public void setAccessibilityOptionChecked(boolean accessibilityOptionChecked) {
        this.accessibilityOptionChecked = accessibilityOptionChecked;
    }

    public void setHasToExpandAccessibilitySection(boolean hasToExpandAccessibilitySection) {
        this.hasToExpandAccessibilitySection = hasToExpandAccessibilitySection;
    }

    public void setRegSpecialInstructions(String instructions) {
        regSpecialInstructions = instructions;
    }

}
