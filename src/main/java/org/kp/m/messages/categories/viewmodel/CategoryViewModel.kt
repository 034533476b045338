/*
 * Loads message categories from the use case, narrows them to the selected recipient's category
 * group when one applies, and publishes them as a CategoryViewState for the category picker.
 * buildCategoryList has to deliver a result first, because toCategoryViewState stores the filtered
 * list in categoriesList, which onCategoryClicked reads to decide whether subcategories are
 * hidden. Clicks and close actions go out as SingleEvent-wrapped CategoryViewEvents.
 */
package org.kp.m.messages.categories.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.messages.categories.repository.remote.responsemodel.Category2
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory
import org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState
import org.kp.m.messages.categories.viewmodel.itemstate.formCategoryItemState
import org.kp.m.messages.createmessage.usecase.CreateMessageUseCase
import org.kp.m.messages.utils.getCategoryGroupOfSelectedRecipient
import org.kp.mdk.log.KaiserDeviceLog

class CategoryViewModel(private val createMessageUseCase: CreateMessageUseCase,
                        private val logger: KaiserDeviceLog
):BaseViewModel2<CategoryViewState, CategoryViewEvent>(){
    /**
     * Set only inside toCategoryViewState; as a lateinit property it throws if read before the
     * first successful load.
     */
    private lateinit var categoriesList: List<Category2>
    fun buildCategoryList(currentSelectedIndex:Int, recipientSelected:String?) {
        // A null result from filterCategories becomes an empty list, so the picker shows no rows
        // rather than failing.
        disposables.add(createMessageUseCase.getCategories().iOSubscribeMainThreadObserve()
                .map { toCategoryViewState(currentSelectedIndex, filterCategories(it,recipientSelected)?: listOf()) }
                .subscribe({
                    // An existing state keeps its other fields and only gets the new list through
                    // copy; the first result is stored whole.
                    if(mutableViewState.value !=null) {
                        mutableViewState.value = mutableViewState.value?.copy(itemCategoryList = it.itemCategoryList)
                    }
                    else
                        mutableViewState.value = it
                },
                        {
                            // Failures are only logged, and the view state stays as it was.
                            logger.e(LOG_TAG,"Error on building categories list ${it.localizedMessage}")
                        }
                ))

    }

   // Prefers the selected recipient's category group when it has categories, else all categories
   fun filterCategories(messageCategory: MessageCategory,recipientSelected:String?):List<Category2>? {
        // Example: a recipient whose group is missing or has zero categories falls through to the
        // full messageCategory.categories list.
        if (!recipientSelected.isNullOrEmpty()) {
            val categoryGroupOfSelectedRecipient = getCategoryGroupOfSelectedRecipient(recipientSelected,messageCategory.categoriesGroup)
            categoryGroupOfSelectedRecipient?.let {
                if (!it.categoriesList.isNullOrEmpty())
                    return categoryGroupOfSelectedRecipient.categoriesList
            }
            return messageCategory.categories
        } else {
            return messageCategory.categories
        }
    }
    fun toCategoryViewState(index:Int,categories: List<Category2>) : CategoryViewState {
        categoriesList= categories
        return CategoryViewState( formCategoryItemState(categories,index))
    }

    fun onCategoryClicked(model: CategoryItemState) {
        // model.index is both the reported selection and the position in categoriesList, so it
        // must match the order built by formCategoryItemState; a null category text is sent as an
        // empty string.
        mutableViewEvents.value = SingleEvent(CategoryViewEvent.OnCategorySelectedEvent(model.index,model.category?:"",categoriesList[model.index].isOther))
    }

    fun onCloseClicked() {
        mutableViewEvents.value = SingleEvent(CategoryViewEvent.OnCloseCategoryEvent)

    }

    companion object {
        const val LOG_TAG = "Messages:CategoryViewModel"
    }
}
