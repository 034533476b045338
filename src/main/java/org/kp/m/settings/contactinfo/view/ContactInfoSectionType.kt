/*
 * Maps each kind of row in the contact-info list to the code that builds its view holder, so a
 * list adapter can pick a constant per item and call createViewHolder with the parent and a shared
 * ContactInfoViewModel. Every constant inflates its own generated binding from the parent's
 * context with attachToRoot false, leaving the parent list to attach the view, and wraps it in a
 * holder typed on ViewTypeItem. All rows except the empty-section row hand the view model to their
 * holder.
 */
package org.kp.m.settings.contactinfo.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.contactinfo.view.viewholder.EmailViewHolder
import org.kp.m.settings.contactinfo.view.viewholder.EmptyViewHolder
import org.kp.m.settings.contactinfo.view.viewholder.MobileNumberViewHolder
import org.kp.m.settings.contactinfo.view.viewholder.PhoneNumberViewHolder
import org.kp.m.settings.contactinfo.view.viewholder.SectionHeaderViewHolder
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel
import org.kp.m.settings.databinding.AddPhoneNumberItemBinding
import org.kp.m.settings.databinding.ItemEmailAddressBinding
import org.kp.m.settings.databinding.ItemEmptyPhoneBinding
import org.kp.m.settings.databinding.ItemHeadingPhoneNumberBinding
import org.kp.m.settings.databinding.PhoneNumberItemBinding

enum class ContactInfoSectionType {

  VIEW_EMAIL_ADDRESS {
    override fun createViewHolder(
      parent: ViewGroup,
      contactInfoViewModel: ContactInfoViewModel
    ): BindingViewHolder<ViewTypeItem> {
      val itemBinding =
        ItemEmailAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EmailViewHolder(itemBinding, contactInfoViewModel)
    }
  },

  /**
   * The heading row is inflated from the heading binding but is handled by MobileNumberViewHolder.
   */
  PHONE_NUMBER_HEADING {
    override fun createViewHolder(
      parent: ViewGroup,
      contactInfoViewModel: ContactInfoViewModel
    ): BindingViewHolder<ViewTypeItem> {
      val itemBinding =
        ItemHeadingPhoneNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return MobileNumberViewHolder(itemBinding, contactInfoViewModel)
    }
  },

  /**
   * A single number row uses the phone number item binding with SectionHeaderViewHolder as its
   * holder.
   */
  SINGLE_PHONE_NUMBER {
    override fun createViewHolder(
      parent: ViewGroup,
      contactInfoViewModel: ContactInfoViewModel
    ): BindingViewHolder<ViewTypeItem> {
      val itemBinding =
        PhoneNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return SectionHeaderViewHolder(itemBinding, contactInfoViewModel)
    }
  },

  ADD_PHONE_NUMBER {
    override fun createViewHolder(
      parent: ViewGroup,
      contactInfoViewModel: ContactInfoViewModel
    ): BindingViewHolder<ViewTypeItem> {
      val itemBinding =
        AddPhoneNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return PhoneNumberViewHolder(itemBinding, contactInfoViewModel)
    }
  },

  /**
   * The empty-phone row gets only its binding, so its holder cannot reach ContactInfoViewModel
   * through its constructor.
   */
  EMPTY_PHONE_SECTION {
    override fun createViewHolder(
      parent: ViewGroup,
      contactInfoViewModel: ContactInfoViewModel
    ): BindingViewHolder<ViewTypeItem> {
      val itemBinding =
        ItemEmptyPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return EmptyViewHolder(itemBinding)
    }
  };

  /**
   * Each constant must supply its own body, so a new row type means a new constant that inflates
   * its layout here.
   */
  abstract fun createViewHolder(
    parent: ViewGroup,
    contactInfoViewModel: ContactInfoViewModel
  ): BindingViewHolder<ViewTypeItem>
}
