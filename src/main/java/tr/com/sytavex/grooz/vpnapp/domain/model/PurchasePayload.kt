/*
 * Holds the content of a purchase page: plan texts, optional untyped icons and image, benefits,
 * button text and title.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class PurchasePayload(
    val annual_plan_icon: Any?,
    val annual_plan_text: AnnualPlanText,
    val benefits: List<Benefit>,
    val button_text: ButtonText,
    val image_url: Any?,
    val monthly_plan_icon: Any?,
    val monthly_plan_text: MonthlyPlanText,
    val page_content: PageContent,
    val page_title: PageTitle
)
