#!/usr/bin/env bash
# Makes R (app and libraries) and the resources file with Debian's aapt, and writes Robolectric's
# test_config.properties.  usage: aapt.sh TARGET_DIR   env: AAR_DIR, SRC_ROOT, R_SKIP_PACKAGES
set -euo pipefail
target=$1
framework=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
res_dirs=$(python3 "$SRC_ROOT/build/normalize-res.py" "$AAR_DIR" "$target/aar-res")
assets=$target/merged-assets
rm -rf "$assets" "$target/generated-sources/r"
mkdir -p "$assets" "$target/generated-sources/r" "$target/generated-test-config/com/android/tools"
for a in "$AAR_DIR"/*/assets "$SRC_ROOT/src/main/assets"; do
  [ -d "$a" ] && cp -r "$a"/. "$assets"/
done
args=()
[ -d "$SRC_ROOT/src/main/res" ] && args+=(-S "$SRC_ROOT/src/main/res")
for d in $res_dirs; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$SRC_ROOT/src/main/AndroidManifest.xml" "${args[@]}" -A "$assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1 | grep -v 'warning: string .* has no default translation' | grep -v '^$' || true
[ -f "$target/generated-sources/r/com/belrebex/wehealthnew/R.java" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$SRC_ROOT/build/r-classes.py" "$target/generated-sources/r" "$AAR_DIR" "${R_SKIP_PACKAGES:-}"
cat > "$target/generated-test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$SRC_ROOT/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.belrebex.wehealthnew
PROPS
