/*
 * Builds the text shown under a pharmacy order's status by filling a subtitle template from
 * content with values chosen by the order's status, such as card digits, a pickup code, a delivery
 * phrase or formatted dates. getFormattedSubtitleForOrder drives the work and calls
 * getDeliveryTypeText and getFormattedDateAndTime. getOrderStatusDataSubText separately picks
 * which subtitle template applies when an order's payment failed. All members sit in a companion
 * object, so they are called without an instance and keep no state.
 */
package org.kp.m.pharmacy.usecase

import java.text.ParseException
import java.util.Date
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.util.DateFormatters
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.aem.OrderStatusContent
import org.kp.m.pharmacy.data.model.aem.OrderStatusObject
import org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel.OrderDetail
import org.kp.m.pharmacy.orderdetails.view.OrderStatus
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mdk.log.KaiserDeviceLog

class OrderStatusUtil {
    companion object OrderStatusFormatter {
        /**
         * The status string comes from orderDetail.status(useAlternateStatus) and is matched
         * against OrderStatus values. Any status not listed returns the subtitle unformatted
         * through getValidAemContent.
         */
        fun getFormattedSubtitleForOrder(orderDetail: OrderDetail, subtitle: String?, pickUpCode: String?, logger: KaiserDeviceLog, useAlternateStatus: Boolean): String {
            val status = orderDetail.status(useAlternateStatus)
            var format: String? = null
            when (status) {
                // On hold fills the template with the last four digits of the last entry in
                // paymentInfo, the most recent payment.
                OrderStatus.ON_HOLD.status -> format = orderDetail.paymentInfo?.lastOrNull()?.lastFourDigits.let { AemContentHelper.getAemFormatData(subtitle, listOf(it)) }
                // A null pickup code returns an empty string instead of the template.
                OrderStatus.READYFORPICKUP.status -> format = pickUpCode?.let { AemContentHelper.getAemFormatData(subtitle, listOf(it)) } ?: ""
                OrderStatus.SHIPPED.status -> {
                    // Content is read here and handed on. If it is null, the known delivery types
                    // give a null argument.
                    format = AemContentHelper.getAemFormatData(subtitle, listOf(getDeliveryTypeText(orderDetail, ContentValuesUtil.getOrderStatusContent())))
                }
                // Placed-date statuses pass two arguments, date then time, because date is true
                // and addTimeFirst is false. A blank placed date gives formatted empty content.
                OrderStatus.INPROGRESS.status, OrderStatus.SUBMITTED.status, OrderStatus.NEW.status -> format = if (orderDetail.orderPlacedDate.isNotKpBlank())
                    AemContentHelper.getAemFormatData(subtitle, getFormattedDateAndTime(orderDetail.orderPlacedDate!!, true, false, logger))
                else AemContentHelper.getValidAemContent("")
                OrderStatus.COMPLETE.status -> {
                    if (orderDetail.orderCompletedDate.isNotKpBlank())
                        // Completed orders pass only the date, since date is false here.
                        format = AemContentHelper.getAemFormatData(subtitle, orderDetail.orderCompletedDate?.let { getFormattedDateAndTime(it, false, false, logger) })
                    else format = AemContentHelper.getValidAemContent("")
                }
                // The blank status is formatted the same way as a newly placed order.
                OrderStatus.BLANK.status -> if (orderDetail.orderPlacedDate.isNotKpBlank())
                    format = AemContentHelper.getAemFormatData(subtitle, getFormattedDateAndTime(orderDetail.orderPlacedDate!!, true, false, logger))
                else
                    format = AemContentHelper.getValidAemContent("")

                else -> format = AemContentHelper.getValidAemContent(subtitle)
            }

            return format.exhaustive!!
        }

        /**
         * Returns null when no status object is given. Only isMocaError orders with at least one
         * payment entry can get a card-specific subtitle, and everything else uses subTitle.
         * Checks run in order: controlSubText first, then a declined last payment (banner or
         * inline text), then an expired last payment for banners. Anything left falls to
         * subTitleCardExpired.
         */
        fun getOrderStatusDataSubText(orderDetail: OrderDetail, orderStatusObject: OrderStatusObject?, isBannerCheck: Boolean, controlSubText: Boolean): String? {
           if (orderStatusObject == null) {
               return null
            }
            return (if (orderDetail.isMocaError) {
                orderDetail.paymentInfo?.let {
                    if (it.isNotEmpty()) {
                         if (orderDetail.isMocaError && controlSubText) {
                             orderStatusObject.subTitle
                        } else if (isBannerCheck && it.last().isDeclined()) {
                            orderStatusObject.cardDeclinedSubtitleBanner
                        } else if (!isBannerCheck && it.last().isDeclined()) {
                            orderStatusObject.subTitleCardDeclined
                        } else if (isBannerCheck && it.last().isExpired()) {
                            orderStatusObject.cardExpiredSubtitleBanner
                        } else {
                            orderStatusObject.subTitleCardExpired
                        }
                    } else {
                        orderStatusObject.subTitle
                    }
                } ?: orderStatusObject.subTitle
                } else {
                   orderStatusObject.subTitle
                }).exhaustive
        }

        /**
         * Null content gives null for the three known fulfilment types. Any other order type gets
         * the literal fallback text.
         */
        fun getDeliveryTypeText(orderDetail: OrderDetail, orderStatusContent: OrderStatusContent?): String? {
            return when (orderDetail.orderType) {
                FulfilmentType.SAME_DAY_DELIVERY.type -> orderStatusContent?.sameDayDeliveryText
                FulfilmentType.NEXT_DAY_DELIVERY.type -> orderStatusContent?.nextDayDeliveryText
                FulfilmentType.MAIL.type -> orderStatusContent?.sendByMailText
                else -> "Content Not Available"
            }.exhaustive
        }

        /**
         * Parses promiseTime with the EPIC input formatter, and a ParseException is logged and
         * yields an empty list. With date true the list holds date and time, time first only when
         * addTimeFirst is set. Otherwise it holds just the date. A missing formatter adds an empty
         * string, so a parsed date always gives a list of fixed size.
         */
        fun getFormattedDateAndTime(promiseTime: String, date: Boolean = false, addTimeFirst: Boolean = false, logger: KaiserDeviceLog): List<String> {
            val returnList = mutableListOf<String>()
            val format = DateFormatters.getInputFormatterEPIC()
            var parsedDate: Date? = null

            try {
                parsedDate = format.parse(promiseTime)
            } catch (e: ParseException) {
                logger.e("Pharmacy:OrderStatusUtil", e.localizedMessage, e)
            }

            parsedDate?.let {
                if (date) {
                    if (addTimeFirst) {
                        returnList.add(DateFormatters.getTimeFormatter()?.get()?.format(it).orEmpty())
                        returnList.add(DateFormatters.getMmDdYyFormatter()?.get()?.format(it).orEmpty())
                    } else {
                        returnList.add(DateFormatters.getMmDdYyFormatter()?.get()?.format(it).orEmpty())
                        returnList.add(DateFormatters.getTimeFormatter()?.get()?.format(it).orEmpty())
                    }
                } else {
                    returnList.add(DateFormatters.getMmDdYyFormatter()?.get()?.format(it).orEmpty())
                }
            }

            return returnList
        }
    }
}
