/*
 * Turns an HTML fragment into a full page for an inline WebView by string substitution.
 * prepareHtmlForInlineWebView runs the steps in a fixed order. Direction wrapping adds the body
 * element, and the viewport meta goes around that. Table scroll arrows and image-load tracking are
 * injected last, and both put their scripts just before the closing body tag that the first step
 * created. Every substitution uses String.replaceAll on patterns with no regex metacharacters, so
 * each occurrence is rewritten literally, not only the first.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;

import com.brivitra.patientengagement.core.R;

public abstract class HtmlWrapper {
    /**
     * A null body throws in the right-to-left branch and becomes the text null in the other.
     */
    public static String wrapBodyForDirection(String body, boolean isRtl) {
        String headerTag;
        if (isRtl) {
            // Inline left-to-right directions become auto, each span lets the browser pick its own
            // direction, and forced left alignment is removed, so fragments styled for
            // left-to-right flow correctly; the left-to-right branch leaves the body untouched.
            body = body.replaceAll("direction: ltr", "direction: auto")
                    .replaceAll("<span", "<span dir=\"auto\"")
                    .replaceAll("text-align: left;", "");

            // Both header tags zero margin and padding and let long words wrap; only this one sets
            // dir on the body.
            headerTag = "<body dir=\"rtl\" style=\"margin:0;padding:0;overflow-wrap:break-word\">";
        } else {
            headerTag = "<body style=\"margin:0;padding:0;overflow-wrap:break-word\">";
        }

        // The closing body tag added here is the anchor that addScrollArrows and
        // appendImageLoadScript later search for.
        return headerTag + body + "</body>";
    }

    public static String appendImageLoadScript(String body) {
        // The script counts finished images against document.images.length and writes the marker
        // imagesFinishedLoadingMessage to the console when the count is reached, or at once when
        // there are no images. For example, with 3 images the marker is logged on the third
        // imageLoaded call, from either onload or onerror.
        String jsFunctions = "<script>" +
                "var len = document.images.length, counter = 0;" +
                "if (len === 0) { console.log('imagesFinishedLoadingMessage'); }" +
                "function imageLoaded() {" +
                "counter++;" +
                "if (counter === len) {" +
                "console.log('imagesFinishedLoadingMessage'); " +
                "} " +
                "}" +
                "</script>";

        String wrappedBody;
        // The script goes before the closing body tag when there is one, otherwise at the very end
        // of the text.
        if (body.contains("</body>")) {
            wrappedBody = body.replaceAll("</body>", jsFunctions + "</body>");
        } else {
            wrappedBody = body + jsFunctions;
        }
        return wrappedBody;
    }

    /**
     * The device-width viewport tag is prepended to the whole text, and a closing meta tag is
     * appended after it.
     */
    public static String wrapViewportMeta(String body) {
        String viewPortMeta = "<meta name=\"viewport\" content=\"width=device-width\">";
        return viewPortMeta + body + "</meta>";
    }

    /**
     * Wraps each table in a horizontally scrolling div with overlaid left and right arrow buttons,
     * then injects the script that shows or hides them. Only openings written as "<table " with a
     * trailing space or as a bare "<table>" are matched.
     */
    public static String addScrollArrows(Context context, String body) {
        // These class names are written into both the generated markup and the script that finds
        // elements by them, so one edit here keeps the two in step.
        final String scrollableDivClassName = "scrollableDiv";
        final String containerDivClassName = "containerDiv";
        final String leftArrowIconClassName = "leftArrowIcon";
        final String leftArrowContainerClassName = "leftArrowContainer";
        final String rightArrowIconClassName = "rightArrowIcon";
        final String rightArrowContainerClassName = "rightArrowContainer";
        final String leftArrowButtonClassName = "leftArrowButtonClassName";
        final String rightArrowButtonClassName = "rightArrowButtonClassName";
        // Arrow strips are 25 px wide; each button press scrolls 40 px over 100 ms.
        final int arrowsContainerWidth = 25;
        final int scrollAmount = 40;
        final int scrollSpeed = 100;

        // The containers show the arrow icon on a translucent dark strip pinned to one edge, while
        // transparent buttons of the same width lie over them and take the taps.
        final String leftArrowContainerStyle = "position:absolute;display:flex;align-items:center;justify-content:center;top:0;bottom:0;left:0;width:" + arrowsContainerWidth + "px" + ";background-color:rgba(0,0,0,0.3)";
        final String rightArrowContainerStyle = "position:absolute;display:flex;align-items:center;justify-content:center;top:0;bottom:0;right:0;width:" + arrowsContainerWidth + "px" + ";background-color:rgba(0,0,0,0.3)";
        final String leftArrowButtonStyle = "position:absolute;top:0;bottom:0;left:0;width:" + arrowsContainerWidth + "px" + ";background-color:transparent;border:none;outline:none";
        final String rightArrowButtonStyle = "position:absolute;top:0;bottom:0;right:0;width:" + arrowsContainerWidth + "px" + ";background-color:transparent;border:none;outline:none;";

        // DivScrolled runs with this bound to the scrollable div and reaches the arrows through
        // its parent, the container div. amountNotScrolled is the width still hidden on the right.
        // With scrollWidth 500, clientWidth 300 and scrollLeft 0 it is 200, so only the right
        // arrow shows; at scrollLeft 200 it is 0 and only the left arrow shows. A hidden arrow
        // also has its button disabled.
        String scrollArrowScript = "function DivScrolled() {" +
                "var newScrollLeft = this.scrollLeft, " +
                "width = this.clientWidth, " +
                "scrollWidth = this.scrollWidth;" +
                "var amountNotScrolled = scrollWidth - newScrollLeft - width;" +
                "var leftContainerDiv = this.parentElement.getElementsByClassName('" + leftArrowContainerClassName + "')[0];" +
                "var rightContainerDiv = this.parentElement.getElementsByClassName('" + rightArrowContainerClassName + "')[0];" +
                "var leftButton = this.parentElement.getElementsByClassName('" + leftArrowButtonClassName + "')[0];" +
                "var rightButton = this.parentElement.getElementsByClassName('" + rightArrowButtonClassName + "')[0];" +
                "if (amountNotScrolled != 0 && newScrollLeft != 0) {" + // Can scroll left and right, show both arrows
                "leftContainerDiv.style.visibility = 'visible';" +
                "rightContainerDiv.style.visibility = 'visible';" +
                "leftButton.disabled = false;" +
                "rightButton.disabled = false;" +
                "}" +
                "else if (amountNotScrolled != 0) {" + // Can scroll right but not left, show right arrow
                "leftContainerDiv.style.visibility = 'hidden';" +
                "rightContainerDiv.style.visibility = 'visible';" +
                "leftButton.disabled = true;" +
                "rightButton.disabled = false;" +
                "}" +
                "else if (newScrollLeft != 0) {" + // Can scroll left but not right, show left arrow
                "leftContainerDiv.style.visibility = 'visible';" +
                "rightContainerDiv.style.visibility = 'hidden';" +
                "leftButton.disabled = false;" +
                "rightButton.disabled = true;" +
                "}" +
                "else {" + // Can neither scroll left or right, hide both arrows
                "leftContainerDiv.style.visibility = 'hidden';" +
                "rightContainerDiv.style.visibility = 'hidden';" +
                "leftButton.disabled = true;" +
                "rightButton.disabled = true;" +
                "}" +
                "}";

        // Both press handlers reach the scrollable div through the button's parent container and
        // animate scrollLeft up or down by scrollAmount; the browser clamps targets past either
        // end.
        String rightButtonPressedScript = "function RightButtonPressed(button) {" +
                "var scrollableDiv = button.parentElement.getElementsByClassName('" + scrollableDivClassName + "')[0];" +
                "scrollTo(scrollableDiv, scrollableDiv.scrollLeft + " + scrollAmount + ", " + scrollSpeed + ");" +
                "}";

        String leftButtonPressedScript = "function LeftButtonPressed(button) {" +
                "var scrollableDiv = button.parentElement.getElementsByClassName('" + scrollableDivClassName + "')[0];" +
                "scrollTo(scrollableDiv, scrollableDiv.scrollLeft - " + scrollAmount + ", " + scrollSpeed + ");" +
                "}";

        // Event handler for when page is done loading
        String pageLoadScript = "<script>window.onload = PageLoaded;" +
                "function PageLoaded() {" +
                "var scrollableDivs = document.getElementsByClassName(\"" + scrollableDivClassName + "\"); " +
                "for (var i=0; i<scrollableDivs.length; i++) {" +
                "scrollableDivs[i].onscroll = DivScrolled;" +
                "scrollableDivs[i].onscroll();" +
                "}" +
                "var images = document.getElementsByTagName('img');" +
                "for (var i=0; i<images.length; i++) {" +
                "images[i].alt = '" + context.getString(R.string.wp_core_imagecouldnotberetrieved) + "';" +
                "}" +
                "} " +
                scrollArrowScript +
                rightButtonPressedScript +
                leftButtonPressedScript +
                "function scrollTo(element, to, duration) {" +
                "var start = element.scrollLeft," +
                "change = to - start," +
                "currentTime = 0," +
                "increment = 20;" +
                "var animateScroll = function(){" +
                "currentTime += increment;" +
                "var val = Math.easeInOutQuad(currentTime, start, change, duration);" +
                "element.scrollLeft = val;" +
                "if(currentTime < duration) {" +
                "setTimeout(animateScroll, increment);" +
                "}" +
                "};" +
                "animateScroll();" +
                "}" +
                "Math.easeInOutQuad = function (t, b, c, d) {" +
                "t /= d/2;" +
                "if (t < 1) return c/2*t*t + b;" +
                "t--;" +
                "return -c/2 * (t*(t-2) - 1) + b;" +
                "};" +
                "</script>";

        // tableStart opens the relatively positioned container and the horizontally scrolling div,
        // then reopens the table tag with a trailing space so attributes from the original opening
        // still attach to it.
        String tableStart = "<div class=\"" + containerDivClassName + "\" style=\"" + "position:relative" + "\">" +
                "<div class=\"" + scrollableDivClassName + "\" style=\"" + "overflow-x:scroll;white-space:nowrap" + "\">" +
                "<table ";

        // tableEnd closes the table and the scrollable div, then places both arrow containers and
        // buttons as siblings of the scrollable div before closing the container; the
        // parentElement lookups in the script rely on this nesting. Each icon is a bordered box
        // rotated 135 or -45 degrees to point left or right.
        String tableEnd = "</table></div>" +
                "<div class=\"" + leftArrowContainerClassName + "\" style=\"" + leftArrowContainerStyle + "\">" +
                "<i class=\"" + leftArrowIconClassName + "\" style=\"border:solid black;border-width:0 3px 3px 0;padding:3px;transform:rotate(135deg);border-color:white\">" + "</i>" +
                "</div>" +
                "<button onclick='LeftButtonPressed(this)' class=\"" + leftArrowButtonClassName + "\" style=\"" + leftArrowButtonStyle + "\"></button>" +
                "<div class=\"" + rightArrowContainerClassName + "\" style=\"" + rightArrowContainerStyle + "\">" +
                "<i class=\"" + rightArrowIconClassName + "\" style=\"border:solid black;border-width:0 3px 3px 0;padding:3px;transform:rotate(-45deg);border-color:white\">" + "</i>" +
                "</div>" +
                "<button onclick='RightButtonPressed(this)' class=\"" + rightArrowButtonClassName + "\" style=\"" + rightArrowButtonStyle + "\"></button>" +
                "</div>";

        // The spaced form is replaced first; tableStart contains only that form, so the next pass
        // cannot match text this one inserted, and a bare table tag ends up as the spaced form
        // closed by the added angle bracket.
        String updatedBody = body.replaceAll("<table ", tableStart);
        updatedBody = updatedBody.replaceAll("<table>", tableStart + ">");
        // Openings and closings are rewritten separately, so the wrappers nest correctly only when
        // the input's table tags are balanced.
        updatedBody = updatedBody.replaceAll("</table>", tableEnd);
        // The page script runs on window load. It attaches DivScrolled to every scrollable div and
        // calls it once, so the arrows start in the right state, and it gives every image a
        // localized alt text. Its scrollTo steps every 20 ms along an ease-in-out curve. With
        // duration 100 there are five steps, and at time 100 the curve returns start plus change,
        // so the last step lands on the target.
        updatedBody = updatedBody.replaceAll("</body>", pageLoadScript + "</body>");
        return updatedBody;
    }

    public static String addImageOnloadHandlers(String body) {
        // Every "<img " gets onload and onerror hooks that feed the counter in appendImageLoadScript.
        String withOnLoadFunctions = body.replaceAll("<img ", "<img onload=\"imageLoaded()\" onerror=\"imageLoaded()\" ");
        // The counting script is added only after the hooks are in place, and it too lands before
        // the closing body tag.
        return appendImageLoadScript(withOnLoadFunctions);
    }

    /**
     * The body tag from wrapBodyForDirection must exist before the later steps run. For example,
     * <p>x</p> with isRtl false becomes the viewport meta, a styled body holding the paragraph,
     * the page-load script, the image counting script, and then the closing body and meta tags.
     */
    public static String prepareHtmlForInlineWebView(Context context, String htmlBody, boolean isRtl) {
        String javaScriptEnabledForWebView = wrapBodyForDirection(htmlBody, isRtl);
        String htmlWithScrollArrows = wrapViewportMeta(javaScriptEnabledForWebView);
        htmlWithScrollArrows = addScrollArrows(context, htmlWithScrollArrows);
        htmlWithScrollArrows = addImageOnloadHandlers(htmlWithScrollArrows);
        return htmlWithScrollArrows;
    }
}
