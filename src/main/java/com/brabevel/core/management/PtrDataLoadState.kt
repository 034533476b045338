package com.brabevel.core.management

/**
 * Where the loading of site data stands.
 */
enum class PtrDataLoadState {
    PREPARING, UPDATING, UPTO_DATE
}
