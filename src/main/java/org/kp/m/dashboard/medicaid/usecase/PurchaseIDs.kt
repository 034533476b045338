/*
 * Maps region codes to the purchaser ids that qualify for the Medicaid card; getPurchaseIds
 * matches a region to a constant only by its exact name.
 */
package org.kp.m.dashboard.medicaid.usecase

enum class PurchaseIDs (val listOfPurchaseIds: List<Int>) {
    MRN(listOf(55000, 55100, 55200, 55300, 55400, 55500, 602967, 604131)),
    SCA(listOf(226974, 226975, 226976, 226977, 231629, 231633)),
    MID(listOf(22500, 1019, 1017)),
    COL(listOf(9900, 34503, 34505, 34506)),
    HAW(listOf(5,16)),
    GGA(listOf(7001, 7002, 7003, 7004)),
    KNW(listOf(19000, 19020, 19030, 23235, 23236, 22560));

}
