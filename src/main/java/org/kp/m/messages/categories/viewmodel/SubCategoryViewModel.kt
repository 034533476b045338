/*
 * Loads message categories from the use case and publishes the subcategories of one chosen
 * category as a SubCategoryViewState. The category is picked by index from the selected
 * recipient's group when that group has categories, and otherwise from the full category list.
 * Clicks and close actions go out as SingleEvent-wrapped SubCategoryViewEvents; no list is kept
 * here, so a click reports only the item's own index and text.
 */
package org.kp.m.messages.categories.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory
import org.kp.m.messages.categories.repository.remote.responsemodel.SubCategory
import org.kp.m.messages.categories.viewmodel.itemstate.formSubCategoryItemState
import org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase
import org.kp.m.messages.utils.getCategoryGroupOfSelectedRecipient
import org.kp.mdk.log.KaiserDeviceLog

class SubCategoryViewModel (private val createMessageUseCase: CreateMessageUseCase,
                            private val logger: KaiserDeviceLog
):BaseViewModel2<SubCategoryViewState, SubCategoryViewEvent>() {
    fun buildSubCategoryList(currentSelectedCategoryIndex:Int,currentSelectedSubCategoryIndex:Int,recipientSelected:String?) {
        // The category index chooses whose subcategories are shown, the subcategory index is
        // handed on to formSubCategoryItemState, and a null filter result becomes an empty list.
        disposables.add(createMessageUseCase.getCategories().iOSubscribeMainThreadObserve()
                .map { toSubCategoryViewState(currentSelectedSubCategoryIndex, filterSubCategories(it,recipientSelected,currentSelectedCategoryIndex)?: listOf())}
                .subscribe({
                    // An existing state only has its list replaced through copy; the first result
                    // is stored whole.
                    if(mutableViewState.value !=null) {
                        mutableViewState.value = mutableViewState.value?.copy(itemSubCategoryList = it.itemSubCategoryList )
                    }
                    else
                        mutableViewState.value = it
                },
                        {
                            // Failures are only logged, and the view state stays as it was.
                            logger.e(LOG_TAG,"Error on building sub categories list ${it.localizedMessage}")
                        }
                ))

    }

    // Prefers the selected recipient's category group when it has categories, else all categories
    fun filterSubCategories(messageCategory: MessageCategory,recipientSelected:String?,categoryIndex:Int):List<SubCategory>? {
        if (!recipientSelected.isNullOrEmpty()) {
            val categoryGroupOfSelectedRecipient = getCategoryGroupOfSelectedRecipient(recipientSelected,messageCategory.categoriesGroup)
            categoryGroupOfSelectedRecipient?.let {
                if (!it.categoriesList.isNullOrEmpty()){
                    // Here categoryIndex points into the recipient group's list, while the
                    // fallbacks below use the full categories list, so the same index can pick a
                    // different category depending on which list applies.
                    return it.categoriesList[categoryIndex].subCategories
                }
            }
            // A null categories list or null subCategories yields null, which buildSubCategoryList
            // turns into an empty list.
            return messageCategory.categories?.get(categoryIndex)?.subCategories
        } else
            return messageCategory.categories?.get(categoryIndex)?.subCategories
    }

    fun toSubCategoryViewState(i:Int,subCategories: List<SubCategory>) = SubCategoryViewState(formSubCategoryItemState(i,subCategories))

    fun onCloseClick() {
            mutableViewEvents.value = SingleEvent(SubCategoryViewEvent.OnCloseSubCategoryEvent)

    }

    fun onSubCategoryClicked(model: SubCategoryItemState) {
        // A null subcategory text is sent as an empty string.
        mutableViewEvents.value = SingleEvent(SubCategoryViewEvent.OnSubCategorySelectedEvent(model.index,model.subcategory?:""))
    }
    companion object {
        const val LOG_TAG = "Messages:SubCategoryViewModel"
    }
}
