/*
 * Describes the JSON body of a food diary response so Gson can map it into Kotlin objects, with
 * the outer class holding four nested sections each bound to its snake_case key by
 * @SerializedName. Every property is nullable, so a key absent from the JSON leaves null rather
 * than failing. All classes implement Serializable, since serializing the outer object also writes
 * the nested objects it refers to.
 */
package com.belrebex.wehealthnew.repository.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The four sections are independent and any may be null when omitted, so callers must check each
 * before reading its fields.
 */
data class FoodDiaryResponse(
        @SerializedName("food_diary") val foodDiary: FoodDiary?,
        @SerializedName("macronutrients_for_current_meal") val macronutrientsForCurrentMeal: MacronutrientsForCurrentMeal?,
        @SerializedName("daily_goals") val dailyGoals: DailyGoals?,
        @SerializedName("progress_of_macronutrients") val progressOfMacronutrients: ProgressOfMacronutrients?

) : Serializable {
        /**
         * Weight, target weight and seven-day average arrive as strings while consumed calories is
         * a Float, so numeric use needs parsing.
         */
        data class FoodDiary(
                @SerializedName("id") val id: Long?,
                @SerializedName("patient_id") val patientId: Long?,
                @SerializedName("doctor_id") val doctorId: Long?,
                @SerializedName("consumed_cal") val consumedCal: Float?,
                @SerializedName("meal_type") val mealType: String?,
                @SerializedName("nutrition_quality") val nutritionQuality: String?,
                @SerializedName("actioned_at") val actionedAt: String?,
                @SerializedName("food_photo_url") val foodPhotoUrl: String?,
                @SerializedName("food_name") val foodName: String?,
                @SerializedName("weight") val weight: String?,
                @SerializedName("target_weight") val targetWeight: String?,
                @SerializedName("seven_day_avg") val sevenDayAvg: String?)
        : Serializable

        data class MacronutrientsForCurrentMeal
                (
                @SerializedName("protein_g") val proteinG: Double?,
                @SerializedName("fat_g") val fatG: Double?,
                @SerializedName("carbs_g") val carbsG: Double?,
                @SerializedName("fiber_g") val fiberG: Double?
        ) :
                Serializable

        /**
         * Goals are held as strings; Gson also reads a JSON number into a String property, so
         * either form deserializes.
         */
        data class DailyGoals
                (
                @SerializedName("daily_cal_goal") val dailyCalGoal: String?,
                @SerializedName("protein_g_goal") val proteinGGoal: String?,
                @SerializedName("fat_g_goal") val fatGGoal: String?,
                @SerializedName("carbs_g_goal") val carbsGGoal: String?,
                @SerializedName("fiber_g_goal") val fiberGGoal: String?,
                @SerializedName("remaining") val remaining: String?) :
                Serializable

        /**
         * Gram amounts are strings but percentages are Int, so a fractional percent such as 12.5
         * makes Gson throw.
         */
        data class ProgressOfMacronutrients
                (
                @SerializedName("protein_g") val proteinG: String?,
                @SerializedName("fat_g") val fatG: String?,
                @SerializedName("carbs_g") val carbsG: String?,
                @SerializedName("fiber_g") val fiberG: String?,
                @SerializedName("protein_percent") val proteinPercent: Int?,
                @SerializedName("fat_percent") val fatPercent: Int?,
                @SerializedName("carbs_percent") val carbsPercent: Int?,
                @SerializedName("fiber_percent") val fiberPercent: Int?) :
                Serializable
}
