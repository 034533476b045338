package org.kp.mobile.core.aem

import org.kp.m.domain.isNotKpBlank

// Falls back to the default header/subheader wherever the response value is blank.
fun AemHeader?.getValidResponse(defaultBedsideHeaderSubheaderModel: AemHeader): AemHeader =
    this?.let {
        // Each field falls back separately, so a blank header with a valid subheader still keeps
        // that subheader.
        AemHeader(
            header = if (it.header.isNotKpBlank()) it.header else defaultBedsideHeaderSubheaderModel.header,
            subheader = if (it.subheader.isNotKpBlank()) it.subheader else defaultBedsideHeaderSubheaderModel.subheader
        )
    } ?: defaultBedsideHeaderSubheaderModel
