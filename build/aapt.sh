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
app_res=$SRC_ROOT/src/main/res nav=$SRC_ROOT/src/main/res/navigation
if [ -d "$nav" ]; then
  # aapt v1 knows no navigation resource type: the graphs go in as xml resources (references to
  # @navigation/ rewritten in a copy of res) and R.navigation gets the same ids after the run.
  rm -rf "$target/app-res"; cp -r "$app_res" "$target/app-res"; app_res=$target/app-res
  mkdir -p "$app_res/xml"; mv "$app_res"/navigation/*.xml "$app_res/xml/"; rm -r "$app_res/navigation"
  grep -rlZ '@navigation/' "$app_res" | xargs -0 -r sed -i 's#@navigation/#@xml/#g'
fi
args=()
[ -d "$app_res" ] && args+=(-S "$app_res")
for d in $res_dirs; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M "$SRC_ROOT/src/main/AndroidManifest.xml" "${args[@]}" -A "$assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" 2>&1 | sed "s#$target/app-res/#$SRC_ROOT/src/main/res/#" | grep -v 'warning: string .* has no default translation' | grep -v '^$' || true
[ -f "$target/generated-sources/r/com/belrebex/wehealthnew/R.java" ] || { echo "aapt failed" >&2; exit 1; }
[ -d "$nav" ] && python3 - "$target/generated-sources/r/com/belrebex/wehealthnew/R.java" "$nav" <<'PY'
import os, re, sys
path, nav = sys.argv[1:]
text = open(path).read()
names = {f[:-4] for f in os.listdir(nav) if f.endswith('.xml')}
body = re.search(r'public static final class xml \{(.*?)\n    \}', text, re.S).group(1)
ids = ''.join(m.group(0) for m in re.finditer(r'\n\s*public static final int (\w+)=[^;]+;', body) if m.group(1) in names)
text = text.replace('public static final class xml {', 'public static final class navigation {' + ids + '\n    }\n    public static final class xml {', 1)
open(path, 'w').write(text)
PY
python3 "$SRC_ROOT/build/r-classes.py" "$target/generated-sources/r" "$AAR_DIR" "${R_SKIP_PACKAGES:-}"
cat > "$target/generated-test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$SRC_ROOT/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.belrebex.wehealthnew
PROPS
