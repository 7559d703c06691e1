#!/bin/bash
# Packages the app's and the AARs' resources with Debian's aapt 1 (API 29 framework-res): R.java for the app
# and every AAR package, and the resource apk. Writes Robolectric's com/android/tools/test_config.properties
# and unzips the test-only AARs' classes (androidx.test:monitor) into the test class path.
# usage: aapt-res.sh <app src dir (AndroidManifest.xml, res/)> <dir of app .aar files>
#                    <dir of test .aar files> <out dir> <test classes dir>
set -euo pipefail
APP=$(realpath "$1"); AAR_FILES=$2; TEST_AAR_FILES=$3; OUT=$4; CFG=$5
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK" >&2; exit 1; }
mkdir -p "$CFG" "$OUT"; CFG=$(realpath "$CFG"); OUT=$(realpath "$OUT")
rm -rf "$OUT/r" "$OUT/ids" "$OUT/aars"; mkdir -p "$OUT/r" "$OUT/ids/values" "$OUT/assets" "$OUT/aars"

# the .aar files unzipped (maven-dependency-plugin has no 'aar' unarchiver)
for f in "$AAR_FILES"/*.aar; do d="$OUT/aars/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
for f in "$TEST_AAR_FILES"/*.aar; do
  [ -f "$f" ] || continue
  unzip -qo -p "$f" classes.jar > "$OUT/test-classes.jar"; unzip -qo "$OUT/test-classes.jar" -d "$CFG"
done

# aapt 1 cannot read two things that aapt2-era AARs hold: <id name="x"/>, and format= on android: attrs
find "$OUT/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'

# aapt 1 has no forward @id references (material layouts use them): every AAR id declared up front
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$OUT"/aars/*/R.txt | awk '$1=="int" && $2=="id" {print $3}' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$OUT/ids/values/aar_ids.xml"

# -S: the app first (its resources win), then the declared ids, then every AAR with resources
S=(-S "$APP/res" -S "$OUT/ids"); PKGS=()
for d in "$OUT"/aars/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$APP/AndroidManifest.xml" "${S[@]}" -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$OUT/r" -F "$OUT/resources.ap_"

# Robolectric reads this from the test class path (binary resources mode)
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/AndroidManifest.xml" | head -1)
mkdir -p "$CFG/com/android/tools"
cat > "$CFG/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_merged_assets=$OUT/assets
android_custom_package=$PKG
PROPS
